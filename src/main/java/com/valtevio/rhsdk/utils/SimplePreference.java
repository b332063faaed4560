/*
 * Stores and reads ints in a private SharedPreferences file of the SDK's own; putInt applies
 * asynchronously, and getInt returns the default when the key is absent.
 */
package com.valtevio.rhsdk.utils;

import android.content.Context;

/**
 * Ints kept in the SDK's own preferences file.
 */
public class SimplePreference {
    private static final String FILE_NAME = "ydrhsdk_preference";

    public static void putInt(String key, int value, Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue, Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
