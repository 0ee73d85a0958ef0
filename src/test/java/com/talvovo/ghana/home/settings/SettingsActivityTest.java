/*
 * Opens the settings screen for freshly signed-up users and checks what it shows and where each
 * row leads: the email, the blocked-users row and its list, the detail screens and their values,
 * the help page and the about screen. Each test's last signUp leaves that user logged in, and the
 * settings screen reads that user when it is set up.
 */
package com.talvovo.ghana.home.settings;

import static com.talvovo.ghana.TestSupport.follow;
import static com.talvovo.ghana.TestSupport.signUp;
import static com.talvovo.ghana.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.talvovo.ghana.R;
import com.talvovo.ghana.home.settings.about.AboutActivity;
import com.talvovo.ghana.home.settings.account.AccountActivity;
import com.talvovo.ghana.home.settings.accountPreferences.AccountPreferencesActivity;
import com.talvovo.ghana.home.settings.basicInfo.BasicInfoActivity;

import app.model.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsTheEmailAndListsTheBlockedUsersNamesFromTheServer() throws Exception {
        AppUser kofi = signUp("name", "Kofi");
        AppUser esi = signUp("name", "Esi");
        String email = UUID.randomUUID() + "@example.com";
        // This third user is the one left signed in, and its blockedUsers list holds the first two
        // users as pointers, in that order.
        signUp("email", email, "blockedUsers", Arrays.asList(kofi, esi));

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(email, text(settings.accountEmailText));
        assertTrue(settings.blockedUsersButton.isEnabled());
        // With blocked users present the row is enabled and its label black; with none it is
        // disabled and grey, as the next test checks.
        assertEquals(Color.BLACK, settings.blockedUsersText.getCurrentTextColor());

        BlockedUsersActivity blocked = follow(settings, settings.blockedUsersButton, BlockedUsersActivity.class);
        // Rows are laid out in list order, so the first user's name is child 0 and the second
        // user's name is child 1.
        assertEquals("Kofi", text(blocked.recyclerView.getChildAt(0)));
        assertEquals("Esi", text(blocked.recyclerView.getChildAt(1)));
    }

    @Test
    public void hidesAnEmptyEmailAndGreysOutBlockedUsersWhenThereAreNone() throws Exception {
        signUp();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // A user with no email gets the email line hidden rather than shown empty.
        assertEquals(View.GONE, settings.accountEmailText.getVisibility());
        assertFalse(settings.blockedUsersButton.isEnabled());
        assertEquals(settings.getColor(R.color.gray_24), settings.blockedUsersText.getCurrentTextColor());
    }

    @Test
    public void rowsOpenTheirScreensWhichShowTheSignedInUsersDetails() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        signUp("email", email, "name", "Ama", "gender", "female", "aboutMe", "Hi",
                "prefGender", "male", "prefMinAge", 20, "prefMaxAge", 30, "distanceFilter", 50);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);

        BasicInfoActivity basicInfo = follow(settings, settings.basicInfoButton, BasicInfoActivity.class);
        assertEquals("Basic info", basicInfo.getSupportActionBar().getTitle());
        assertEquals("Ama", text(basicInfo.nameText));
        assertEquals("female", text(basicInfo.genderText));
        assertEquals("Hi", text(basicInfo.aboutMeText));

        AccountActivity account = follow(settings, settings.accountButton, AccountActivity.class);
        assertEquals(email, text(account.emailText));

        AccountPreferencesActivity preferences = follow(settings, settings.accountPreferenceButton, AccountPreferencesActivity.class);
        assertEquals("male", text(preferences.prefGenderText));
        assertEquals("20-30", text(preferences.ageRangeText));
        assertEquals("50", text(preferences.distanceText));

        WebUrlsActivity help = follow(settings, settings.helpCenterButton, WebUrlsActivity.class);
        // The help row passes its page address on to WebUrlsActivity, which keeps it in url.
        assertEquals("https://app.example/help.html", help.url);
        // Only the screen that opens is checked here; follow asserts its class.
        follow(settings, settings.aboutButton, AboutActivity.class);
    }

    @Test
    public void accountPreferencesShowTheDefaultsForAUserWithNothingSet() throws Exception {
        signUp();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        AccountPreferencesActivity preferences = follow(settings, settings.accountPreferenceButton, AccountPreferencesActivity.class);
        // With nothing set, the screen shows the defaults: both, 18-80, 1000.
        assertEquals("both", text(preferences.prefGenderText));
        assertEquals("18-80", text(preferences.ageRangeText));
        assertEquals("1000", text(preferences.distanceText));
    }
}
