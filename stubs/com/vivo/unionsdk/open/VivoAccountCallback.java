package com.vivo.unionsdk.open;

/**
 * Stand-in for the channel account SDK's login callback.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int status);

    void onVivoAccountLoginCancel();
}
