/*
 * Empty base class that a channel subclasses to receive the game activity's lifecycle, result and
 * permission events; YDSDK forwards each event to the one registered instance, so a subclass
 * overrides only the hooks it needs.
 */
package com.valtevio.rhsdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The channel's hooks into the game activity; each does nothing until overridden.
 */
public class ActivityCallbackAdapter {
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
