/*
 * YDSDK creates one implementation while attaching the base context and then forwards each
 * application event to it.
 */
package com.valtevio.rhsdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's hooks into the application.
 */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
