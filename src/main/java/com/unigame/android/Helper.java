/*
 * Stores the application passed to init in a static field for later use by the bridge.
 */
package com.unigame.android;

import android.app.Application;

/**
 * Keeps the application for the Java side of the game's bridge.
 */
public class Helper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
