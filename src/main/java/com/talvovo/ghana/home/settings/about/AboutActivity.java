/*
 * About menu that shows an app-name line and a version label. It opens the terms and privacy pages
 * in WebUrlsActivity, or the app details screen in AboutAppActivity. The terms and privacy
 * addresses are passed as the EXTRA_WEB_URL_TYPE extra. Each must equal its case in
 * WebUrlsActivity for that screen to set the matching title.
 */
package com.talvovo.ghana.home.settings.about;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.talvovo.ghana.home.settings.WebUrlsActivity;

import app.core.common.util.Navigation;
import app.core.common.util.StatusBar;

public class AboutActivity extends AppCompatActivity {

    public TextView aboutAppText;
    public TextView appVersionText;
    public LinearLayout termsButton;
    public LinearLayout privacyButton;
    public LinearLayout aboutSettingsButton;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);

        toolbar = findViewById(R.id.toolbar);
        aboutAppText = findViewById(R.id.about_app);
        appVersionText = findViewById(R.id.app_version);
        termsButton = findViewById(R.id.terms_and_conditions);
        privacyButton = findViewById(R.id.privacy_policy);
        aboutSettingsButton = findViewById(R.id.about_settings);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.about_settings));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);


        // Joins two string resources with one space: the about label followed by the app name.
        aboutAppText.setText(String.format("%s %s", getString(R.string.about_settings), getString(R.string.app_name)));
        // The version is a fixed literal rather than read from package info, and the same literal
        // appears in AboutAppActivity.
        appVersionText.setText(String.format("v%s", "4.0.7"));

        // Each row opens its screen through Navigation; the View argument passed to the handlers
        // is unused.
        termsButton.setOnClickListener(this::openTerms);
        privacyButton.setOnClickListener(this::openPrivacy);
        aboutSettingsButton.setOnClickListener(this::openAboutApp);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void openTerms(View view) {
        Navigation.openActivityWithExtra(this, WebUrlsActivity.class, WebUrlsActivity.EXTRA_WEB_URL_TYPE, "https://app.example/terms.html");
    }

    public void openPrivacy(View view) {
        // Uses the same extra key as openTerms; only the address differs, and WebUrlsActivity
        // picks the privacy title from it.
        Navigation.openActivityWithExtra(this, WebUrlsActivity.class, WebUrlsActivity.EXTRA_WEB_URL_TYPE, "https://app.example/privacy.html");
    }

    public void openAboutApp(View view) {
        Navigation.openActivity(this, AboutAppActivity.class);
    }
}
