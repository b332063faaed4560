package com.vivo.unionsdk.open;

/**
 * Stand-in for the channel account SDK's exit callback.
 */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
