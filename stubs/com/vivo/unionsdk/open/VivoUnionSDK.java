package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the channel's account SDK: there is no channel account service here, so login and
 * the real-name query are answered from the fields below, and exit shows a plain dialog.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    /** The account that login answers with (a local guest by default; a null openId cancels); a test or a try may set them. */
    public static String userName = "guest";
    public static String openId = "local-guest";
    public static String authToken = "local-guest-token";
    /** The real-name query's answer, or its failure; a test or a try may set them. */
    public static boolean realName = false;
    public static int age = 0;
    public static boolean realNameFails = false;

    /** What the SDK was handed and asked. */
    public static VivoAccountCallback accountCallback;
    public static boolean privacyAgreed = false;
    public static VivoConstants.JumpType lastJump;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    /**
     * Answers at once from the static fields, unlike the vivo SDK, which runs its own account
     * login before calling back.
     */
    public static void login(Activity activity) {
        Log.d(TAG, "login");
        if (openId == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(userName, openId, authToken);
        }
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (realNameFails) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(realName, age);
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void jumpTo(VivoConstants.JumpType jumpType) {
        lastJump = jumpType;
    }

    public static void queryMissOrderResult(String openId) {
        Log.d(TAG, "queryMissOrderResult " + openId + ": no orders");
    }
}
