/*
 * Signs in when given a user property, finds the launcher activity through the package manager,
 * runs it with Robolectric and walks its view tree depth-first, printing the text of each visible
 * non-empty TextView.
 */
package com.talvovo.ghana;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does, with Robolectric as the host, and prints what the
 * started screen shows. Not a test: run it with mvn -B test -Dtest=Launcher [-Duser=.. -Dpassword=..].
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // This code holds no sign-in screen, so the host signs the given user in.
        if (System.getProperty("user") != null) {
            ParseUser.logIn(System.getProperty("user"), System.getProperty("password"));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the printed tree is the
        // fully started screen.
        print(Robolectric.buildActivity(screen, launch).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that isn't visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            View row = (View) view.getParent();
            // The parent stands for the row: if it is clickable, the text gets "  [enabled]" or "
            // [disabled]" after it, otherwise nothing.
            String state = row.isClickable() ? (row.isEnabled() ? "  [enabled]" : "  [disabled]") : "";
            System.out.println(((TextView) view).getText() + state);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
