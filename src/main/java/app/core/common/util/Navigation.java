/*
 * Starts another screen from an activity through an explicit Intent, optionally with one string
 * extra that the started screen reads back by its key.
 */
package app.core.common.util;

import android.app.Activity;
import android.content.Intent;

public class Navigation {

    public static void openActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void openActivityWithExtra(Activity activity, Class<?> screen, String key, String value) {
        activity.startActivity(new Intent(activity, screen).putExtra(key, value));
    }
}
