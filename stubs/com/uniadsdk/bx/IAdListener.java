package com.uniadsdk.bx;

/**
 * Stand-in for the ad SDK's ad listener: the callbacks the game's ad glue implements.
 */
public interface IAdListener {
    void onLoaded();

    void onLoaded(LoadAdData loadAdData);

    void onShow();

    void onClicked();

    void onSkip();

    void onClosed();

    void onReward(String name, int amount);

    void onAdStyleReward();

    void onFailed(int code, String msg);

    void onNativeAdLoaded(NativeAdData nativeAdData);

    void onNativeReward(String name, int amount);
}
