/*
 * YDSDK calls onResult, onLoginResult and onLogout on the registered listener; the tests expect
 * code 5 for a refused login and code 8 ahead of onLogout.
 */
package com.valtevio.rhsdk;

import com.valtevio.rhsdk.verify.URealNameInfo;
import com.valtevio.rhsdk.verify.UToken;

/**
 * The game's listener for the SDK's results.
 */
public interface IYDActivitySDKListener {
    void onResult(int code, String msg);

    void onSwitchAccount(String token);

    void onSwitchAccount();

    void onLoginResult(String json);

    void onRealNameResult(URealNameInfo realNameInfo);

    void onAuthResult(UToken token);

    void onLogout();

    void onCancelQuitResult();

    void onSureQuitResult();
}
