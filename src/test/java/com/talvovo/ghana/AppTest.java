/*
 * Checks three pieces of app setup at once: the Application object is App, the launcher entry
 * opens SettingsActivity, and the signed-in user comes back as AppUser.
 */
package com.talvovo.ghana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.parse.ParseUser;
import com.talvovo.ghana.home.settings.SettingsActivity;

import app.model.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRegistersTheModelAndTheLauncherOpensSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SettingsActivity.class.getName(), launch.getComponent().getClassName());

        TestSupport.signUp();
        // The current user is an AppUser because App registered that subclass at start.
        assertTrue(ParseUser.getCurrentUser() instanceof AppUser);
    }
}
