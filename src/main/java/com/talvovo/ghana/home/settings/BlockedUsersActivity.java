/*
 * Shows the signed-in user's blocked users in a vertical list. onCreate sets up the toolbar and
 * status bar and builds an empty list that is shared with BlockedUsersAdapter. It attaches the
 * adapter to the RecyclerView, then copies the current user's blocked users into that same list
 * and notifies the adapter. The list is filled once per creation, and onResume does no refresh.
 * Both Up and back close the screen.
 */
package com.talvovo.ghana.home.settings;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.ghana.R;
import com.parse.ParseUser;

import app.core.common.ui.adapter.BlockedUsersAdapter;
import app.core.common.util.StatusBar;
import app.model.AppUser;

import java.util.ArrayList;

public class BlockedUsersActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public AppUser currentUser;

    public RecyclerView recyclerView;
    /**
     * Same instance passed to the adapter; it stays empty until onCreate copies the user's blocked
     * users into it and calls notifyDataSetChanged.
     */
    public ArrayList<AppUser> blockedUsers;
    public BlockedUsersAdapter adapter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_users);

        toolbar = findViewById(R.id.toolbar);

        // The cast expects the Parse current user to be an AppUser; with nobody signed in this is
        // null and the list stays empty.
        currentUser = (AppUser) ParseUser.getCurrentUser();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.blocked_users));
        getSupportActionBar().setElevation(4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBar.setColor(this, R.color.white);
        StatusBar.setLightMode(this);

        recyclerView = findViewById(R.id.rvBlockedUsers);

        blockedUsers = new ArrayList<>();
        adapter = new BlockedUsersAdapter(this, blockedUsers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(12);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Copies only when a user exists and has at least one blocked user; otherwise the adapter
        // keeps showing an empty list.
        if(currentUser != null && currentUser.getBlockedUsers().size() > 0) {
            blockedUsers.addAll(currentUser.getBlockedUsers());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes Up through onBackPressed, so both paths end the activity with finish rather than
        // navigating to a parent.
        onBackPressed();
        return true;
    }
}
