package com.uniadsdk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.uniadsdk.bx.IAdListener;

/**
 * Stand-in for the ad SDK: no ad network here, so every request is answered at once with a test ad.
 */
public class YDUniAdSDK {
    private static final String TAG = "YDUniAdSDK";
    private static final YDUniAdSDK INSTANCE = new YDUniAdSDK();

    /** Whether an ad is there to show; a test or a try may set it. */
    public static boolean fill = true;
    /** Whether the player watches the ad to its end and earns the reward; a test or a try may set it. */
    public static boolean watchedToEnd = true;
    /** Whether the ad backend lists this player as blacklisted; a test or a try may set it. */
    public static boolean blackListUser = false;

    private Activity context;

    public static YDUniAdSDK getInstance() {
        return INSTANCE;
    }

    public void setContext(Activity activity) {
        context = activity;
    }

    public Activity getContext() {
        return context;
    }

    public boolean isBlackListUser() {
        return blackListUser;
    }

    public void showAdByScene(Activity activity, String scene, IAdListener listener) {
        Log.d(TAG, "showAdByScene " + scene);
        if (!fill) {
            listener.onFailed(-1, "no ad");
            return;
        }
        listener.onShow();
        if (watchedToEnd) {
            listener.onReward(scene, 1);
        }
        listener.onClosed();
    }

    public void delayShowAdByScene(final Activity activity, final String scene, long second, final IAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdByScene(activity, scene, listener);
            }
        }, second * 1000);
    }

    public void onCreate() {
    }

    public void reInit(Activity activity) {
    }

    public void showFloatingView(Activity activity) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestory() {
    }

    public void onScreenTouchEvent() {
    }

    public void onScreenTouchEventXY(MotionEvent event) {
    }
}
