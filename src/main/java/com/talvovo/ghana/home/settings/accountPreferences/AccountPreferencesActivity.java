/*
 * Shows the signed-in user's preferred gender, age range and distance filter as text, with the
 * same toolbar and status bar setup as the other settings screens. All three values are read once
 * in onCreate from the cached current user, so changes made elsewhere show only when the screen is
 * opened again.
 */
package com.talvovo.ghana.home.settings.accountPreferences;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.parse.ParseUser;

import app.core.common.util.StatusBar;
import app.model.AppUser;

public class AccountPreferencesActivity extends AppCompatActivity {

    public TextView prefGenderText;
    public TextView ageRangeText;
    public TextView distanceText;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_preferences);

        toolbar = findViewById(R.id.toolbar);
        prefGenderText = findViewById(R.id.pref_gender);
        ageRangeText = findViewById(R.id.age_range);
        distanceText = findViewById(R.id.distance);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.account_preferences));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        // Null when nobody is logged in; then the fields stay empty.
        AppUser currentUser = (AppUser) ParseUser.getCurrentUser();
        if (currentUser != null) {
            prefGenderText.setText(currentUser.getPrefGender());
            // Both ages are formatted with %s, so a minimum of 20 and a maximum of 30 read
            // "20-30", and the defaults read "18-80".
            ageRangeText.setText(String.format("%s-%s", currentUser.getPrefMinAge(), currentUser.getPrefMaxAge()));
            // A number passed to setText would be taken as a string resource ID, so it is turned
            // into text first.
            distanceText.setText(String.valueOf(currentUser.getDistanceFilter()));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
