package com.vivo.unionsdk.open;

/**
 * Stand-in for the channel account SDK's real-name query callback.
 */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
