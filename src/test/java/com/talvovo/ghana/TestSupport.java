/*
 * signUp is the only way the tests make users, and follow chains screens: each activity it returns
 * can be the starting point of the next call.
 */
package com.talvovo.ghana;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.model.AppUser;

import org.robolectric.Robolectric;

import java.util.UUID;

/**
 * Test helpers: users on the test server, and screens opened the way the app opens them.
 */
public class TestSupport {

    /**
     * Signs up a new user with these keys and values, then logs in again, so that the signed-in
     * user comes from the server as at the app's start (other users as pointers only).
     */
    public static AppUser signUp(Object... keysAndValues) throws ParseException {
        AppUser user = new AppUser();
        // A random username keeps sign-ups from clashing on the shared server; every user gets the
        // same password.
        user.setUsername("user-" + UUID.randomUUID());
        user.setPassword("secret");
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            user.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        user.signUp();
        // The cast holds because App registers AppUser before Parse starts.
        return (AppUser) ParseUser.logIn(user.getUsername(), "secret");
    }

    /**
     * Clicks a row and starts the screen that it opens.
     */
    public static <T extends Activity> T follow(Activity from, View row, Class<T> screen) {
        row.performClick();
        // Takes the intent that the click started; if the click started nothing, this is null and
        // the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(View view) {
        return String.valueOf(((android.widget.TextView) view).getText());
    }
}
