/*
 * A layout that stays shown while a background task asks the Parse server for its config, then
 * hides itself and tells a listener once the server answers. The inner task is created through the
 * view, since it changes the view's visibility and posts its retries on it.
 */
package com.talvovo.ghana.modules.Internet;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.parse.ParseConfig;
import com.parse.ParseException;

/**
 * Shows its "waiting for connection" text until the app's Parse server answers.
 */
public class CheckServer extends LinearLayout {

    public WaitForInternetInterface waitForInternetInterface;

    public CheckServer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface WaitForInternetInterface {
        default void onServerAvailable() {
        }
    }

    public class ServerCheckTask extends AsyncTask<Void, Void, Boolean> {

        public WaitForInternetInterface listener;

        public ServerCheckTask(WaitForInternetInterface listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Goes through the SDK, so it asks the same server as the rest of the app.
                ParseConfig.get();
                return true;
            } catch (ParseException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean answered) {
            if (answered) {
                // onPostExecute runs on the main thread, so the view can be hidden here.
                setVisibility(GONE);
                listener.onServerAvailable();
            } else {
                // Stays shown and asks again in a few seconds.
                postDelayed(() -> new ServerCheckTask(listener).execute(), 3000);
            }
        }
    }
}
