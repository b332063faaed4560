/*
 * One shared logger whose d writes under the YDSDK tag only while the static DEBUG_MODES flag is
 * set, and that flag starts false.
 */
package com.valtevio.rhsdk;

import android.util.Log;

public class YDLogger {
    private static final String TAG = "YDSDK";
    private static final YDLogger instance = new YDLogger();

    public static boolean DEBUG_MODES = false;

    public static YDLogger getInstance() {
        return instance;
    }

    public void d(String msg) {
        if (DEBUG_MODES) {
            Log.d(TAG, msg);
        }
    }
}
