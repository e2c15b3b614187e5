/*
 * Walks every screen reachable by buttons, starting from the launch activity. It prints each
 * screen's fields, buttons and labels in layout order, then clicks each button in turn and
 * recurses into whatever activity that click started, with a deeper indent. print and show share
 * one list: print fills it with the screen's buttons while walking the view tree, and show clicks
 * through it afterwards. Activities are built through NavigationTest.start, so the intent's extras
 * and flags reach each screen.
 */
package com.gartaro.hrmanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: opens the activity that the manifest's
 * launcher intent names and prints the texts its screen shows, then each screen that its buttons
 * open. Run it with: mvn -q test -Dtest=AppStart (its name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        // The empty indent marks the top screen; each nested screen adds four spaces.
        show(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gartaro.hrmanagement"), "");
    }

    private static void show(Intent intent, String indent) throws ClassNotFoundException {
        Activity screen = NavigationTest.start(intent);
        System.out.println(indent + "== " + screen.getClass().getSimpleName());
        List<Button> buttons = new ArrayList<>();
        print(screen.getWindow().getDecorView(), indent, buttons);
        for (Button button : buttons) {
            // Buttons are clicked only after the whole screen is printed, so a screen's texts
            // always come before those of its child screens.
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each click sees only what
            // it started; null means the button opened no activity and nothing is recursed into.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                show(next, indent + "    ");
            }
        }
    }

    private static void print(View view, String indent, List<Button> buttons) {
        // Groups are only descended, never printed. The order of checks matters: EditText and
        // Button are both TextView subclasses, so the plain TextView case must come last or they
        // would print as labels.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent, buttons);
            }
        } else if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof Button) {
            System.out.println(indent + "(" + ((Button) view).getText() + ")");
            buttons.add((Button) view);
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
    }
}
