/*
 * One process-wide static int that the login flow and the tests read and write.
 */
package com.valtevio.rhsdk.bean;

public class UConfigs {
    /**
     * Login state: 2 initializing, 3 initialized, 4 logged out, 5 logging in, 6 logged in; below 2
     * before the SDK is initialized.
     */
    public static int state = 0;
}
