/*
 * Drives MainActivity14 and MainActivity16 through their views as a user would. open builds and
 * resumes a screen and types texts into fields in array order, click presses a button and reads
 * back a result view, and errorDialogTitle reads the most recent dialog. The bad-input tests check
 * that unparseable input shows an error dialog and puts default values back in the fields. The
 * last test checks that each calculator starts MobileAds with itself and loads a banner, as the ad
 * stubs record it.
 */
package com.gartaro.hrmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 2 to 7 and 10: each calculator typed into and clicked as a user does. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Order matters: open pairs texts[i] with fields[i], and texts() reads fields back in this
     * same order.
     */
    private static final int[] TURNOVER_FIELDS = {R.id.totalemployees, R.id.voluntarilytermination,
            R.id.disciplinarytermination, R.id.unavoidabletermination};
    private static final int[] SALARY_FIELDS = {R.id.numberemployees, R.id.basicsalary, R.id.bonus,
            R.id.insurance};

    /**
     * texts needs at least fields.length entries or an ArrayIndexOutOfBoundsException follows;
     * extra entries are ignored. setup() runs create, start and resume, so the views exist before
     * typing.
     */
    private static <T extends Activity> T open(Class<T> screen, int[] fields, String... texts) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
        }
        return activity;
    }

    /**
     * The result is read right after performClick, which relies on the click handler writing the
     * result view synchronously.
     */
    private static String click(Activity activity, int button, int result) {
        activity.findViewById(button).performClick();
        return text(activity, result);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String[] texts(Activity activity, int[] fields) {
        String[] texts = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            texts[i] = text(activity, fields[i]);
        }
        return texts;
    }

    /**
     * Returns null both when no dialog was ever shown and when the latest one has been dismissed;
     * alertTitle is the title view of the AlertDialog layout.
     */
    private static String errorDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void trueTurnoverRate() {
        MainActivity14 screen = open(MainActivity14.class, TURNOVER_FIELDS, "120", "1", "2", "3");
        assertEquals("2.5%", click(screen, R.id.calculateTTR, R.id.trueturnoverrate));
        assertNull(errorDialogTitle());
    }

    @Test
    public void netTurnoverRate() {
        MainActivity14 screen = open(MainActivity14.class, TURNOVER_FIELDS, "100", "1", "2", "3");
        assertEquals("6.0%", click(screen, R.id.calculateNTR, R.id.netturnoverrate));
    }

    @Test
    public void badTurnoverInputFallsBack() {
        MainActivity14 screen = open(MainActivity14.class, TURNOVER_FIELDS, "abc", "abc", "abc", "abc");
        // With every field unparseable, the screen falls back to 100, 1, 2 and 3, the same inputs
        // as netTurnoverRate, so the result must match that test's 6.0%.
        assertEquals("6.0%", click(screen, R.id.calculateNTR, R.id.netturnoverrate));
        assertEquals("ERROR: Illegal Input", errorDialogTitle());
        assertEquals("[100, 1, 2, 3]", Arrays.toString(texts(screen, TURNOVER_FIELDS)));

        // An empty total is rejected as well, but here the result view stays empty, so this button
        // does not compute from the fallback values; only the total is checked for its reset.
        screen = open(MainActivity14.class, TURNOVER_FIELDS, "", "1", "2", "3");
        assertEquals("", click(screen, R.id.calculateTTR, R.id.trueturnoverrate));
        assertEquals("ERROR: Illegal Input", errorDialogTitle());
        assertEquals("100", text(screen, R.id.totalemployees));
    }

    @Test
    public void totalSalaryCost() {
        MainActivity16 screen = open(MainActivity16.class, SALARY_FIELDS, "100", "1200000", "200000", "300000");
        // The expected value equals 1200000 + 200000 + 300000; the ".0" shows the result is
        // printed as a double.
        assertEquals("1700000.0", click(screen, R.id.calculateTSC, R.id.truesalarycost));
        assertNull(errorDialogTitle());
    }

    @Test
    public void salaryCostPerEmployee() {
        MainActivity16 screen = open(MainActivity16.class, SALARY_FIELDS, "100", "1200000", "200000", "300000");
        // 17000.0 is the 1700000.0 total divided by the 100 employees.
        assertEquals("17000.0", click(screen, R.id.calculateTSPE, R.id.truesalaryperemployee));
    }

    @Test
    public void badSalaryInputFallsBack() {
        MainActivity16 screen = open(MainActivity16.class, SALARY_FIELDS, "abc", "abc", "abc", "abc");
        // The fallback inputs equal those of salaryCostPerEmployee, hence the same 17000.0.
        assertEquals("17000.0", click(screen, R.id.calculateTSPE, R.id.truesalaryperemployee));
        assertEquals("ERROR: Illegal Input", errorDialogTitle());
        assertEquals("[100, 1200000, 200000, 300000]", Arrays.toString(texts(screen, SALARY_FIELDS)));

        screen = open(MainActivity16.class, SALARY_FIELDS, "", "1200000", "200000", "300000");
        assertEquals("", click(screen, R.id.calculateTSC, R.id.truesalarycost));
        assertEquals("ERROR: Illegal Input", errorDialogTitle());
    }

    @Test
    public void bannerAdIsRequested() {
        // Each calculator is built fresh and checked at once, because MobileAds keeps only the
        // last context it was given.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity14.class, MainActivity16.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertSame(activity, MobileAds.getInitializedContext());
            // getLastRequest exists only on the AdView stub; a non-null value means loadAd ran
            // during setup.
            assertNotNull(((AdView) activity.findViewById(R.id.banner_AdView)).getLastRequest());
        }
    }
}
