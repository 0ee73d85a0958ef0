/*
 * Runs once per process before any screen: it registers the four model subclasses, then points the
 * Parse SDK at the server named in string resources. Every later Parse call, including
 * ParseUser.getCurrentUser() in the settings screens, depends on this having run.
 */
package com.talvovo.ghana;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseObject;

import app.model.AppUser;
import app.model.Call;
import app.model.Message;
import app.model.Report;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before initialize, so the current user and queries come back as these
        // subclasses.
        ParseObject.registerSubclass(AppUser.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Report.class);
        ParseObject.registerSubclass(Call.class);

        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
