/*
 * Holds static references to the application and the most recent activity, set from their creation
 * hooks, and shows short toasts from any thread by posting them to the main looper.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Keeps the application and the latest game activity for the ad glue.
 */
public class Docking {
    private static Application application;
    private static Activity activity;

    public static void fromApplicationAttachBaseContext(Application app) {
        application = app;
    }

    public static void fromApplicationOnCreate(Application app) {
        application = app;
    }

    public static void fromActivityOnCreate(Activity act) {
        activity = act;
    }

    /** Shows the text as a toast on the main thread, from whatever thread it is called. */
    public static void showToast(final String text) {
        // The toast is built on the stored application, so one of the two application hooks must
        // have run before the posted task executes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
