/*
 * Two independent helpers on the activity's window: one sets the bar colour, one switches its
 * icons dark; the settings screens call both, colour first.
 */
package app.core.common.util;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Status bar helpers that each screen calls after it sets its action bar.
 */
public class StatusBar {

    /**
     * Colours the status bar with the given colour resource.
     */
    public static void setColor(Activity activity, int colorRes) {
        // ContextCompat turns the resource ID into a colour int, which is what the window expects.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Makes the status bar's icons dark, so that they show on a light status bar.
     */
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps the flags already set and adds only the light-bar bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
