/*
 * Small helpers for the OAID code: the package name, a manufacturer check, a character check on
 * ids, and a string store kept as a Java properties file in the app's files directory. saveFiles
 * and getDataFromFiles share readFile, which yields an empty set when the file is absent or
 * unreadable. Because of that, a save after a failed read starts from no keys.
 */
package com.valtevio.oaid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class DeviceUtils {
    private static final String TAG = "Oaid_DeviceUtils";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Keeps the value under the key in a file of that name in the app's storage; other keys in the
     * file stay.
     */
    public static void saveFiles(String value, String key, String fileName, Context context) {
        File file = new File(context.getFilesDir(), fileName);
        Properties properties = readFile(file);
        properties.setProperty(key, value);
        // Rewrites the whole file with every key read before; a failed write is only logged, so
        // the caller never learns the value was not kept.
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            Log.e(TAG, "saveFiles: " + e.getMessage());
        }
    }

    /** The value saved under the key, or "" when there is none. */
    public static String getDataFromFiles(Context context, String key, String fileName) {
        return readFile(new File(context.getFilesDir(), fileName)).getProperty(key, "");
    }

    private static Properties readFile(File file) {
        Properties properties = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                Log.e(TAG, "readFile: " + e.getMessage());
            }
        }
        return properties;
    }

    /** True when the id holds any character other than an ASCII letter, a digit or '-'. */
    public static boolean isMessyCode(String id) {
        // The empty string matches the pattern and so is not reported, while any id with a
        // non-ASCII character, such as one in Chinese characters, is.
        return !id.matches("[A-Za-z0-9-]*");
    }

    public static boolean isOPPORom() {
        // Compares ignoring case, so a manufacturer of oppo also counts.
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
