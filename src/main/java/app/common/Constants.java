/*
 * Holds the single log tag that the app's classes share.
 */
package app.common;

public class Constants {

    public static final String TAG = "App";
}
