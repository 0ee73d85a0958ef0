/*
 * Shows the app details screen under the same about title that AboutActivity uses, with a version
 * line built from fixed literals; back and Up both finish it.
 */
package com.talvovo.ghana.home.settings.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;

import app.core.common.util.StatusBar;

public class AboutAppActivity extends AppCompatActivity {

    public TextView versionText;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        toolbar = findViewById(R.id.toolbar);
        versionText = findViewById(R.id.version);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.about_settings));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);
        
        // Fills the three placeholders in order: the version string, the number in parentheses,
        // then the build label after android_, which gives "v4.0.7 (40007) android_release".
        versionText.setText(String.format("v%s (%s) android_%s", "4.0.7", 40007, "release"));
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
}
