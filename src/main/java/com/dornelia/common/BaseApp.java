/*
 * Application subclass that loads a native library once, when the class is first initialized, then
 * passes the application to Helper and Docking while the base context attaches and again in
 * onCreate.
 */
package com.dornelia.common;

import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;
import com.valtevio.rhsdk.YDApplication;

public class BaseApp extends YDApplication {
    static {
        System.loadLibrary(decrypt_string.decrypt(new int[]{192, 174, 161, 180, 169, 182, 165, 237, 172, 169, 162}));
    }
    @Override
    public void attachBaseContext(Context base) {
        // Super runs first so the base context is in place before either helper receives this
        // application.
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }

}
