/*
 * Helpers around the channel SDK: a long toast with the healthy-play notice on the given activity,
 * and a pass-through query for an openId's unfinished orders.
 */
package com.valtevio.rhsdk.utils;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoUnionHelper {
    private static final String ANTI_TIPS = "健康游戏忠告：抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当。适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活。";

    /**
     * Shows the healthy-play notice; in skip mode it also says the game runs without an account.
     */
    public static void toastAntiTips(Activity activity, boolean isSkip) {
        // Skip mode appends one sentence to the same notice, and the skip-mode test looks for part
        // of it.
        String tips = isSkip ? ANTI_TIPS + "当前为免登录模式，无需账号即可游戏。" : ANTI_TIPS;
        Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
    }

    public static void queryMissOrderResult(String openId) {
        VivoUnionSDK.queryMissOrderResult(openId);
    }
}
