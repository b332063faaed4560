/*
 * Forwards app creation, base-context attachment, configuration changes and termination to YDSDK,
 * and watches every activity's lifecycle. The callbacks keep the top activity and a background
 * flag, which other code reads through the getters, and pass resume and pause events to the ad
 * helpers. On resume the class name becomes the PullBackUtils top activity, and one of two
 * deep-link handlers may run. On pause, a flagged ad click triggers the pause-side handler. Each
 * ad step is wrapped, so an exception is only printed and never breaks the lifecycle callback.
 */
package com.valtevio.rhsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.uniadsdk.utils.AdUtils;
import com.uniadsdk.utils.PullBackUtils;

public class YDApplication extends Application {
    /**
     * Set when the top activity stops and cleared on any resume.
     */
    private boolean isInBackground;

    /**
     * Holds the last activity created, started or resumed, or one set through setmTopActivity.
     * onActivityStopped compares against it.
     */
    private Activity mTopActivity;
    /**
     * Only stored and returned here; nothing in this class sets it.
     */
    private Activity adActivity;

    public void onCreate() {
        super.onCreate();
        Log.d("YDRHSDK", "YDApplication_onCreate");
        YDSDK.getInstance().onAppCreate(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("YDRHSDK", "YDApplication_onActivityCreated,activity:" + activity.getClass().getName());
                Log.d("adPullBack", "onActivityCreated>>>" + activity.getClass().getName());
                mTopActivity = activity;
            }

            public void onActivityStarted(Activity activity) {
                Log.d("YDRHSDK", "YDApplication_onActivityStarted");
                Log.d("adPullBack", "onActivityStarted>>>" + activity.getClass().getName());
                mTopActivity = activity;
            }

            public void onActivityResumed(Activity activity) {
                Log.d("YDRHSDK", "YDApplication_onActivityResumed");
                Log.d("adPullBack", "onActivityResumed>>>" + activity.getClass().getName());
                mTopActivity = activity;
                isInBackground = false;
                AdUtils.onActivityResumed(activity);
                try {
                    String className = activity.getClass().getName();
                    String deepLinkActivityName = "com.uniadsdk.ui.DeepLinkActivity";

                    // Resumes of the deep-link screen are not recorded, so the name of the screen
                    // shown before it stays set.
                    if (!deepLinkActivityName.equals(className)) {
                        PullBackUtils.setTopAct(className);
                    }

                    // The first branch wins when both could apply. The second needs both AdUtils
                    // flags and clears them first, so one stop-and-end pair starts at most one
                    // handleDeepLinkStart.
                    if (AdUtils.isHitAV() && PullBackUtils.isAdClick()){
                        Log.d("adPullBack", "onActivityResumed>>>" + "handleOnResumeDeepLink2");
                        PullBackUtils.handleOnResumeDeepLink2();

                    }else if (AdUtils.isHitAndroid10() && AdUtils.isOnStop && AdUtils.isPullBackEnd) {
                        AdUtils.isOnStop = false;
                        AdUtils.isPullBackEnd = false;
                        PullBackUtils.handleDeepLinkStart();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onActivityPaused(Activity activity) {
                Log.d("YDRHSDK", "YDApplication_onActivityPaused");
                Log.d("adPullBack", "onActivityPaused>>>" + activity.getClass().getName());
                AdUtils.onActivityPaused(activity);
                try {
                    // The pause flag is cleared before handling, so one flagged click leads to a
                    // single pause-side call even if pauses repeat.
                    if (AdUtils.isHitAV() && PullBackUtils.isAdClickForPause()) {
                        PullBackUtils.setIsAdClickForPause(false);
                        if (AdUtils.isHitAndroid9()) {
                            // When AdUtils.isHitAndroid9() holds, the handler runs 100 ms later
                            // through a Handler bound to this callback's thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PullBackUtils.handleOnPauseDeepLink();
                                }
                            }, 100);
                        } else {
                            Log.d("adPullBack", "非android9的onActivityPaused");
                            PullBackUtils.handleOnPauseDeepLink();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onActivityStopped(Activity activity) {
                // A screen left for another one of the app stops after the new one is on top.
                if (activity == mTopActivity) {
                    isInBackground = true;
                }
                Log.d("YDRHSDK", "YDApplication_onActivityStopped");
                Log.d("adPullBack", "onActivityStopped>>>" + activity.getClass().getName());
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                Log.d("YDRHSDK", "YDApplication_onActivitySaveInstanceState");
            }

            public void onActivityDestroyed(Activity activity) {
                Log.d("YDRHSDK", "YDApplication_onActivityDestroyed,activity:" + activity.getClass().getName());
            }
        });
    }

    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so YDSDK gets the base context before
        // onAppCreate.
        super.attachBaseContext(base);
        Log.d("YDRHSDK", "YDApplication_attachBaseContext");
        YDSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("YDRHSDK", "YDApplication_onConfigurationChanged");
        YDSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    public void onTerminate() {
        super.onTerminate();
        Log.d("YDRHSDK", "YDApplication_onTerminate");
        // Android does not call onTerminate on real devices, so YDSDK.onTerminate cannot be relied
        // on for cleanup.
        YDSDK.getInstance().onTerminate();
    }

    public boolean isAppInBackground() {
        // True from a stop of the tracked top activity until the next resume of any activity.
        return isInBackground;
    }

    public Activity getmTopActivity() {
        return mTopActivity;
    }

    public void setmTopActivity(Activity mTopActivity) {
        this.mTopActivity = mTopActivity;
    }

    public Activity getAdActivity() {
        return adActivity;
    }

    public void setAdActivity(Activity adActivity) {
        this.adActivity = adActivity;
    }
}
