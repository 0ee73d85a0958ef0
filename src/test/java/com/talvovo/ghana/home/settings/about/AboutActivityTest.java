/*
 * Opens the about screen, checks its app name and version lines, then follows its terms, privacy
 * and about-app rows to the screens they start.
 */
package com.talvovo.ghana.home.settings.about;

import static com.talvovo.ghana.TestSupport.follow;
import static com.talvovo.ghana.TestSupport.text;
import static org.junit.Assert.assertEquals;

import com.talvovo.ghana.home.settings.WebUrlsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheAppAndVersionAndItsRowsOpenTheirPages() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("About My App", text(about.aboutAppText));
        assertEquals("v4.0.7", text(about.appVersionText));

        // Terms and privacy both open WebUrlsActivity and differ only in the url it receives.
        assertEquals("https://app.example/terms.html", follow(about, about.termsButton, WebUrlsActivity.class).url);
        assertEquals("https://app.example/privacy.html", follow(about, about.privacyButton, WebUrlsActivity.class).url);
        AboutAppActivity aboutApp = follow(about, about.aboutSettingsButton, AboutAppActivity.class);
        // The about-app screen adds the version code and build type after the version name shown
        // on the about screen.
        assertEquals("v4.0.7 (40007) android_release", text(aboutApp.versionText));
    }
}
