/*
 * Settings hub that fills in the signed-in user's email and enables the blocked-users row only
 * when that user has blocked someone. onCreate binds the toolbar and menu rows and wires each row
 * to a method that opens a screen through Navigation. The help row reuses WebUrlsActivity and
 * passes a page address as the EXTRA_WEB_URL_TYPE extra. The web screen both loads that address
 * and matches it to pick its title. Row state is computed once in onCreate, so changes made on
 * sub-screens show only after this activity is created again.
 */
package com.talvovo.ghana.home.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvovo.ghana.R;
import com.talvovo.ghana.home.settings.about.AboutActivity;
import com.talvovo.ghana.home.settings.account.AccountActivity;
import com.talvovo.ghana.home.settings.accountPreferences.AccountPreferencesActivity;
import com.talvovo.ghana.home.settings.basicInfo.BasicInfoActivity;
import com.parse.ParseUser;

import app.core.common.util.Navigation;
import app.core.common.util.StatusBar;
import app.model.AppUser;

public class SettingsActivity extends AppCompatActivity {

    public AppUser currentUser;

    public TextView accountEmailText;
    public LinearLayout basicInfoButton;
    public LinearLayout accountButton;
    public LinearLayout accountPreferenceButton;
    public LinearLayout helpCenterButton;
    public LinearLayout aboutButton;
    public LinearLayout blockedUsersButton;
    public TextView blockedUsersText;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        toolbar = findViewById(R.id.toolbar);
        accountEmailText = findViewById(R.id.account_email);
        basicInfoButton = findViewById(R.id.basic_info);
        accountButton = findViewById(R.id.account);
        accountPreferenceButton = findViewById(R.id.account_preference);
        helpCenterButton = findViewById(R.id.help_center);
        aboutButton = findViewById(R.id.about);
        blockedUsersButton = findViewById(R.id.blocked_users);
        blockedUsersText = findViewById(R.id.blocked_users_text);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.Settings));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        // Null when nobody is signed in; in that case the email label and blocked-users row keep
        // whatever state the layout gives them.
        currentUser = (AppUser) ParseUser.getCurrentUser();

        if(currentUser != null) {
            // An empty email hides the label entirely instead of leaving a blank line under the
            // account row.
            if(!currentUser.getEmailAddress().isEmpty()) {
                accountEmailText.setText(currentUser.getEmailAddress());
            } else {
                accountEmailText.setVisibility(View.GONE);
            }

            // A null or empty blocked list disables the row and greys its label; a disabled view
            // delivers no clicks, so openBlockedUsers does not open an empty list.
            if(currentUser.getBlockedUsers() != null && currentUser.getBlockedUsers().size() > 0) {
                blockedUsersButton.setEnabled(true);
                blockedUsersText.setTextColor(getResources().getColor(R.color.black));
            } else {
                blockedUsersButton.setEnabled(false);
                blockedUsersText.setTextColor(getResources().getColor(R.color.gray_24));
            }
        }

        // Method references bind each row to a handler taking the clicked View, which every
        // handler ignores.
        basicInfoButton.setOnClickListener(this::openBasicInfo);
        accountButton.setOnClickListener(this::openAccount);
        accountPreferenceButton.setOnClickListener(this::openAccountPreferences);
        helpCenterButton.setOnClickListener(this::openHelpCenter);
        aboutButton.setOnClickListener(this::openAbout);
        blockedUsersButton.setOnClickListener(this::openBlockedUsers);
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

    public void openBasicInfo(View view) {
        Navigation.openActivity(this, BasicInfoActivity.class);
    }

    public void openAccount(View view) {
        Navigation.openActivity(this, AccountActivity.class);
    }

    public void openAccountPreferences(View view) {
        Navigation.openActivity(this, AccountPreferencesActivity.class);
    }

    public void openHelpCenter(View view) {
        // The address passed here must equal one of the cases in WebUrlsActivity's title switch,
        // or the web screen opens without a specific title.
        Navigation.openActivityWithExtra(this, WebUrlsActivity.class, WebUrlsActivity.EXTRA_WEB_URL_TYPE, "https://app.example/help.html");
    }

    public void openAbout(View view) {
        Navigation.openActivity(this, AboutActivity.class);
    }

    public void openBlockedUsers(View view) {
        Navigation.openActivity(this, BlockedUsersActivity.class);
    }
}
