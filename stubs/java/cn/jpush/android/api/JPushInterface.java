/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush push SDK (not served here): a small
 * working replacement written from the app's callers, not the SDK's code. No push service, no network:
 * the app only starts push and sends the registration id as a request header.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * No push server registers this device, so the id is empty (it goes into a header, never null).
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
