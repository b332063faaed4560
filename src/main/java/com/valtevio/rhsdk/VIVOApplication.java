/*
 * On proxy create, hands the SDK parameters held by YDSDK to VIVOSDK for parsing. The other three
 * lifecycle hooks do nothing.
 */
package com.valtevio.rhsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class VIVOApplication implements IApplicationListener {

    @Override
    public void onProxyCreate() {
        Log.d("YDSDK", "VIVOApplication --> onProxyCreate");
        VIVOSDK.getInstance().parseSDKParams(YDSDK.getInstance().getSDKParams());
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
