/*
 * Shows a web page inside the app, with its address taken from the EXTRA_WEB_URL_TYPE intent
 * extra. onCreate matches the address against three known pages to choose the toolbar title and
 * configures caching on the WebView. It then loads the page with a client that keeps link clicks
 * inside the view and drives a progress bar from load progress. It also shows the CheckServer view
 * and starts its ServerCheckTask with a listener that overrides nothing. The back key, Up and
 * system back all end the activity.
 */
package com.talvovo.ghana.home.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.talvovo.ghana.modules.Internet.CheckServer;

import app.core.common.util.StatusBar;

public class WebUrlsActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value is the full page address, used both to load the page and to
     * pick the title.
     */
    public static String EXTRA_WEB_URL_TYPE = "WEB_URL_TYPE";

    public WebView webView;
    public Toolbar toolbar;
    public String url;
    public ProgressBar progressBar;
    public CheckServer waitForInternetView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_urls);

        toolbar = findViewById(R.id.toolbar);

        url = getIntent().getStringExtra(EXTRA_WEB_URL_TYPE);

        waitForInternetView = findViewById(R.id.wait_for_internet_connection);

        setSupportActionBar(toolbar);

        // Matches whole strings, so an address other than these three sets no title and the
        // toolbar keeps its default label.
        switch (url) {
            case "https://app.example/help.html":
                getSupportActionBar().setTitle(getString(R.string.help_center));
                break;
            case "https://app.example/privacy.html":
                getSupportActionBar().setTitle(getString(R.string.privacy_policy));
                break;
            case "https://app.example/terms.html":
                getSupportActionBar().setTitle(getString(R.string.terms_and_conditions));
                break;
        }

        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        webView = findViewById(R.id.WebView_Privacy);
        // Cache files go under the app's cache directory; LOAD_DEFAULT serves cached pages when
        // they are still valid and uses the network otherwise.
        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Set before loadUrl so the first load and every later link pass through
        // UrlOverrideClient.
        webView.setWebViewClient(new UrlOverrideClient());
        webView.loadUrl(url);
        progressBar = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // Update the progress bar with page loading progress
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);

                // At 100 the bar hides; any lower value, as when a new page starts, makes it
                // visible again.
                if(progress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });


        // Check Internet Connection
        CheckServer.WaitForInternetInterface waitForInternetResponse = new CheckServer.WaitForInternetInterface() {};
        waitForInternetView.setVisibility(View.VISIBLE);
        // The same listener is stored on the view and also handed to the task that it starts next.
        waitForInternetView.waitForInternetInterface = waitForInternetResponse;
        waitForInternetView.new ServerCheckTask(waitForInternetResponse).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the activity, and the event still goes on to the default key
        // handling afterwards.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public class UrlOverrideClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the clicked link in this same WebView; returning true tells WebView the app
            // handled it, so it does not hand the link to another app.
            view.loadUrl(url);
            return true;// then it is not handled by default action
        }

    }
}
