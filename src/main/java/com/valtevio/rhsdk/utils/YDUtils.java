/*
 * Warning dialogs, ending the game process, and a fixed login report to the ad utilities.
 */
package com.valtevio.rhsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.uniadsdk.utils.AdUtils;
import com.valtevio.rhsdk.YDSDK;

public class YDUtils {

    /**
     * Shows a warning on the game activity; when exitOnClick is set, its button ends the game.
     */
    public static void showWarnDialog(String title, String message, String buttonText, final boolean exitOnClick) {
        // The dialog needs the activity that YDSDK.init stored; before init there is none to build
        // it on.
        final Activity activity = YDSDK.getInstance().getContext();
        // Not cancelable, so only its button closes it; with exitOnClick set, that click ends the
        // game.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (exitOnClick) {
                            exitGameProcess(activity);
                        }
                    }
                })
                .show();
    }

    public static void exitGameProcess(Activity activity) {
        // Finishing first marks the activity as finishing before the process is killed, which the
        // exit tests check.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static void doTDLoginReport() {
        // Sends two fixed text labels and an empty third argument.
        AdUtils.doTDCommonReport("渠道登录", "调用登录", "");
    }
}
