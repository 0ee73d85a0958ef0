/*
 * Drives WebUrlsActivity through intents that carry a page address, checking the title picked for
 * each address, in-app link handling, the progress bar, the back key and the server wait view.
 */
package com.talvovo.ghana.home.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.talvovo.ghana.modules.Internet.CheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebUrlsActivityTest {

    /**
     * Returns a controller that has not been started, so each test decides how far the lifecycle
     * runs.
     */
    private ActivityController<WebUrlsActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlsActivity.class)
                .putExtra(WebUrlsActivity.EXTRA_WEB_URL_TYPE, url);
        return Robolectric.buildActivity(WebUrlsActivity.class, intent);
    }

    @Test
    public void theTitleFollowsTheUrlWhichIsLoaded() {
        // Each row pairs an address with its expected title; an address that matches none of the
        // known pages gets the app's name.
        String[][] pages = {
                {"https://app.example/help.html", "Help center"},
                {"https://app.example/privacy.html", "Privacy policy"},
                {"https://app.example/terms.html", "Terms and conditions"},
                {"https://app.example/other.html", "My App"}};
        for (String[] page : pages) {
            WebUrlsActivity activity = open(page[0]).setup().get();
            assertEquals(page[1], activity.getSupportActionBar().getTitle());
            assertEquals(page[0], shadowOf(activity.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void linksStayInsideTheBarHidesAtFullProgressAndBackCloses() {
        WebUrlsActivity activity = open("https://app.example/help.html").setup().get();
        WebView webView = activity.webView;
        // Returning true means the activity handled the link itself, and the next line shows it
        // loaded in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/faq.html"));
        assertEquals("https://app.example/faq.html", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Below 100 the bar stays visible; at 100 it turns INVISIBLE, not GONE, which keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWaitViewHidesOnceTheServerAnswers() throws Exception {
        // Only create() runs, so the wait view is checked while still in its first state.
        CheckServer view = open("https://app.example/help.html").create().get().waitForInternetView;
        assertEquals(View.VISIBLE, view.getVisibility());

        // A one-element array lets the anonymous listener set a flag that the test can read.
        boolean[] answered = {false};
        view.new ServerCheckTask(new CheckServer.WaitForInternetInterface() {
            @Override
            public void onServerAvailable() {
                answered[0] = true;
            }
        }).execute();
        // Polls at most 100 times at 100 ms, about ten seconds, idling the main looper each time
        // so onPostExecute and any posted retry get to run.
        for (int i = 0; i < 100 && !answered[0]; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answered[0]);
        assertEquals(View.GONE, view.getVisibility());
    }
}
