package com.uniadsdk.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the ad SDK's helpers: reports are logged, and no ad-system check is hit.
 */
public class AdUtils {
    private static final String TAG = "AdUtils";

    /** Whether the ad backend tells the game to skip the channel's login; a test or a try may set it. */
    public static boolean skip = false;

    public static boolean isOnStop = false;
    public static boolean isPullBackEnd = false;

    public static void doTDCommonReport(String event, String key, String value) {
        Log.d(TAG, "report " + event + " " + key + " " + value);
    }

    public static void doLoginReport(Map map) {
        Log.d(TAG, "login report " + map);
    }

    public static boolean isSkip() {
        return skip;
    }

    public static boolean isHitAV() {
        return false;
    }

    public static boolean isHitAndroid9() {
        return false;
    }

    public static boolean isHitAndroid10() {
        return false;
    }

    public static void onActivityResumed(Activity activity) {
    }

    public static void onActivityPaused(Activity activity) {
    }
}
