/*
 * Shows the signed-in user's email under a toolbar with an up arrow, and a white status bar with
 * dark icons. onCreate inflates the layout, installs the toolbar as the action bar, styles the
 * bars and then reads the cached current user; back and up both end in finish().
 */
package com.talvovo.ghana.home.settings.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.parse.ParseUser;

import app.core.common.util.StatusBar;
import app.model.AppUser;

public class AccountActivity extends AppCompatActivity {

    public TextView emailText;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        toolbar = findViewById(R.id.toolbar);
        emailText = findViewById(R.id.email);

        // getSupportActionBar() returns the toolbar-backed bar only after this call, so the three
        // settings below must follow it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.account));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        // Null when nobody is logged in; then the fields stay empty.
        AppUser currentUser = (AppUser) ParseUser.getCurrentUser();
        if (currentUser != null) {
            emailText.setText(currentUser.getEmailAddress());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
