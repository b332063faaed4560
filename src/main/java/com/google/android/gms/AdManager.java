/*
 * Singleton that shows ads for named scenes through the ad SDK and relays rewarded outcomes to the
 * game through JavaUnity. showAdByScene posts each request to the main thread with a listener
 * whose reward callbacks set the shared isReward flag and whose close callback reports success or
 * failure and then clears it. For one scene, a load failure becomes a failure report after an 800
 * ms delay, which a later show of that scene cancels. doLoginReport packs login details into a map
 * for the report utility.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.uniadsdk.bx.IAdListener;
import com.uniadsdk.bx.LoadAdData;
import com.uniadsdk.bx.NativeAdData;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.utils.AdUtils;
import com.unigame.android.JavaUnity;
import com.valtevio.rhsdk.YDSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告管理
 */

public class AdManager {
    private static final String TAG = "AdManager";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AdManager instance = null;

    /**
     * Bound to the main looper, so the delayed failure always runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Shared by all scenes: set by any reward callback, and cleared when any scene closes or by the
     * delayed failure.
     */
    private boolean isReward = false;

    /**
     * Runs 800 ms after a failure in the tracked scene unless onShow or a newer failure removes it
     * first; it clears isReward, reports failure to the game and shows a dialog, or a toast when
     * the ad SDK has no context.
     */
    private Runnable delayFailRunnable = new Runnable() {
        @Override
        public void run() {
            isReward = false;
            Docking.showToast(decrypt_string.decrypt(new int[]{53987, 35765, 32850, 20820, 33077, 35794, 24518, 11759, 22804, 43246, 34541, 33646, 22838}));
            JavaUnity.RewardCallBackFail();

            //提示
            if (YDUniAdSDK.getInstance().getContext() !=null)
                new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext()).show();
            else
            {
                Docking.showToast(decrypt_string.decrypt(new int[]{20327, 5681, 7638, 52432, 7345, 4197, 4447, 45163, 50320, 13674, 7017, 7914, 50354}));
            }
        }
    };

    /**
     * Only the first caller that still finds instance null inside the lock creates it; later calls
     * return without locking.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void showAdByScene(final String scene) {
        // For one scene a toast is shown at once on the calling thread, before the request is
        // posted.
        if (decrypt_string.decrypt(new int[]{13773, 142, 129, 140, 132, 128, 146, 159, 136, 154, 140, 159, 137}).equals(scene)) {
            Docking.showToast(decrypt_string.decrypt(new int[]{43107, 61749, 64210, 63004, 64553, 64272, 62565, 63331, 61864, 77, 77, 77}));
        }

        YDSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                // Black-listed users get a dialog for one scene; the ad is still requested
                // afterwards.
                if (YDUniAdSDK.getInstance().isBlackListUser() && decrypt_string.decrypt(new int[]{54060, 111, 96, 109, 101, 97, 115, 126, 105, 123, 109, 126, 104}).equals(scene) && YDUniAdSDK.getInstance().getContext() != null) {
                    //黑名单用户提示
                    new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext(), decrypt_string.decrypt(new int[]{33370, 56076, 53483, 56357, 54800, 53545, 56924, 56666, 56209, 116, 116, 116}), false).show();
                }

                // Each call creates a new listener capturing this scene, while all listeners share
                // the single isReward flag and the single delayed runnable.
                YDUniAdSDK.getInstance().showAdByScene(YDUniAdSDK.getInstance().getContext(), scene, new IAdListener() {
                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onLoaded(LoadAdData loadAdData) {

                    }

                    @Override
                    public void onShow() {
                        if (scene.equals(decrypt_string.decrypt(new int[]{15773, 222, 209, 220, 212, 208, 194, 207, 216, 202, 220, 207, 217}))) {
                            //广告已显示，移除失败提示的runnable
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                        }
                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onSkip() {

                    }

                    @Override
                    public void onClosed() {
                        // The reward flag is checked and cleared for every scene, but only one
                        // scene reports failure.
                        if (isReward) {
                            //广告关闭且已获得奖励
                            JavaUnity.RewardCallBackSeccess();
                        }else {
                            if (scene.equals(decrypt_string.decrypt(new int[]{20375, 212, 219, 214, 222, 218, 200, 197, 210, 192, 214, 197, 211}))){
                                JavaUnity.RewardCallBackFail();

                                //提示
                                if (YDUniAdSDK.getInstance().getContext() != null)
                                    new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext(), decrypt_string.decrypt(new int[]{17480, 6711, 4098, 9058, 8421, 8132})).show();
                            }
                        }

                        // Cleared after every close, whether or not a reward was reported.
                        isReward = false;
                    }

                    @Override
                    public void onReward(String name, int amount) {
                        // Either reward callback marks the next close of any scene as rewarded.
                        isReward = true;
                    }

                    @Override
                    public void onAdStyleReward() {
                        isReward = true;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (scene.equals(decrypt_string.decrypt(new int[]{33751, 148, 155, 150, 158, 154, 136, 133, 146, 128, 150, 133, 147}))){
                            //广告获取失败，延迟提示
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                            MAIN_HANDLER.postDelayed(delayFailRunnable, 800);
                        }
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAdData nativeAdData) {

                    }

                    @Override
                    public void onNativeReward(String name, int amount) {

                    }
                });
            }
        });


    }

    /**
     * Passes the scene and delay straight to the ad SDK; every listener callback is empty, so no
     * reward or failure reaches the game from this path.
     */
    public void delayShowAdByScene(final String scene, long second) {
        YDUniAdSDK.getInstance().delayShowAdByScene(YDUniAdSDK.getInstance().getContext(), scene, second, new IAdListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onLoaded(LoadAdData loadAdData) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onReward(String name, int amount) {

            }

            @Override
            public void onAdStyleReward() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onNativeAdLoaded(NativeAdData nativeAdData) {

            }

            @Override
            public void onNativeReward(String name, int amount) {


            }
        });

    }


    /**
     * Builds a raw HashMap with three entries under fixed keys, autoboxing loginType to Integer,
     * and hands it to the report utility. MainActivity calls it with 1 on login code 4 and with 0
     * plus the SDK message on code 5.
     */
    public void doLoginReport(String type, int loginType, String channel) {
        Map maps = new HashMap();
        maps.put(decrypt_string.decrypt(new int[]{30479, 106, 121, 106, 97, 123, 65, 110, 98, 106}), type);
        maps.put(decrypt_string.decrypt(new int[]{43218, 160, 183, 161, 167, 190, 166, 145, 189, 182, 183}), loginType);
        maps.put(decrypt_string.decrypt(new int[]{58472, 26, 13, 27, 29, 4, 28, 37, 27, 15}), channel);
        AdUtils.doLoginReport(maps);
    }
}
