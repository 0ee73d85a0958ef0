/*
 * Shows the signed-in user's name, gender and about-me text under a toolbar whose up arrow and the
 * back key both close the screen. onCreate binds the three views, sets up the action bar and
 * status bar, and fills the views once from the cached current user.
 */
package com.talvovo.ghana.home.settings.basicInfo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.parse.ParseUser;

import app.core.common.util.StatusBar;
import app.model.AppUser;

public class BasicInfoActivity extends AppCompatActivity {

    public TextView nameText;
    public TextView genderText;
    public TextView aboutMeText;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Ends only this screen; the up arrow below is routed here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);

        toolbar = findViewById(R.id.toolbar);
        nameText = findViewById(R.id.name);
        genderText = findViewById(R.id.gender);
        aboutMeText = findViewById(R.id.about_me);

        // The toolbar must become the action bar before getSupportActionBar() is used below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.basic_info));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        // Null when nobody is logged in; then the fields stay empty.
        AppUser currentUser = (AppUser) ParseUser.getCurrentUser();
        if (currentUser != null) {
            nameText.setText(currentUser.getName());
            genderText.setText(currentUser.getGender());
            aboutMeText.setText(currentUser.getAboutMe());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled.
        onBackPressed();
        return true;
    }
}
