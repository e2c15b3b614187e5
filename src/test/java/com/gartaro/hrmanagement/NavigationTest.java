/*
 * Checks navigation by following the intents each screen starts rather than a real back stack.
 * start builds the activity named by an intent's component, passing that intent along, and click
 * presses a button and pops the intent it started. A path through the app is followed by feeding
 * one screen's intent into start for the next. The exit test answers the back-press dialog twice
 * on one screen, first No and then Yes, and checks that the resulting intent makes MainActivity
 * finish at once.
 */
package com.gartaro.hrmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Jobs 1, 8 and 9: the launcher, the menu, Up and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private static final List<Class<? extends Activity>> CALCULATORS =
            Arrays.asList(MainActivity14.class, MainActivity16.class);

    /**
     * Needs an explicit intent: getComponent() is null otherwise, and this throws
     * NullPointerException. It is package-private so AppStart can reuse it.
     */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent keeps its extras and flags, so MainActivity sees EXIT just as it
        // would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns null when the click started nothing; the call also removes the intent, so a
        // later call returns the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMenuAndEachCalculator() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gartaro.hrmanagement");
        Activity main = start(launch);
        assertTrue(main instanceof MainActivity);
        // Each step feeds the previous intent into start, so a button that starts nothing fails
        // here with a NullPointerException rather than an assertion.
        Activity menu = start(click(main, R.id.calculators));
        assertTrue(menu instanceof MainActivity2);
        assertTrue(start(click(menu, R.id.turnoverrates)) instanceof MainActivity14);
        assertTrue(start(click(menu, R.id.salarycost)) instanceof MainActivity16);
    }

    @Test
    public void upOpensMenu() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calculator = Robolectric.buildActivity(screen).setup().get();
            // android.R.id.home is the Up item; the calculator must respond by starting
            // MainActivity2, not only by finishing.
            shadowOf(calculator).clickMenuItem(android.R.id.home);
            assertEquals(MainActivity2.class.getName(),
                    shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The cast fails unless back shows an appcompat AlertDialog. The dialog delivers button clicks
     * through a handler, so the looper must be idled before the listener has run.
     */
    private static void answerExitDialog(Activity calculator, int button) {
        calculator.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksThenExitsTheApp() throws ClassNotFoundException {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calculator = Robolectric.buildActivity(screen).setup().get();
            // No must leave the calculator open and start nothing.
            answerExitDialog(calculator, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(calculator.isFinishing());
            assertNull(shadowOf(calculator).getNextStartedActivity());

            // A second back press on the same screen shows the dialog again; this time Yes must
            // finish the screen and send the exit intent.
            answerExitDialog(calculator, DialogInterface.BUTTON_POSITIVE);
            assertTrue(calculator.isFinishing());
            Intent exit = shadowOf(calculator).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
            // The flags are masked so that other flags may also be set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            assertTrue(exit.getBooleanExtra("EXIT", false));
            // Starting the exit intent makes the launcher finish at once, which ends the app.
            assertTrue(start(exit).isFinishing());
        }
    }
}
