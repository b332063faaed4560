/*
 * Base for the channel's user plugin; by default isSupportMethod is false for every name, so
 * YDUser.isSupport reports nothing as supported.
 */
package com.valtevio.rhsdk;

/**
 * The channel's user plugin; each call does nothing until overridden.
 */
public class YDUserAdapter {
    public void login() {
    }

    public void exit() {
    }

    public void customInterface(String apiName, String param, CustomListener customListener) {
    }

    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
