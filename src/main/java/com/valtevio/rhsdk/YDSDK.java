/*
 * One shared hub. The application hooks load the assets settings and create the channel's
 * application listener, and init stores the game activity and creates the user plugin. The
 * activity hooks and result methods forward to whatever callback and listener the game registered.
 * Calls must start with onAppAttachBaseContext, because onAppCreate, onAppConfigurationChanged and
 * onTerminate use the listener it creates. The forwarding methods check for null and do nothing
 * until a target is set.
 */
package com.valtevio.rhsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valtevio.rhsdk.plugin.YDUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The hub between the game, its application and the channel's SDK.
 */
public class YDSDK {
    private static final String TAG = "YDSDK";
    /** The SDK settings file in the assets. */
    private static final String SETTINGS_FILE = "ydrhsdk_config.properties";

    /**
     * Created eagerly, so getInstance never returns null and every caller shares the fields below.
     */
    private static final YDSDK instance = new YDSDK();

    private Application application;
    /**
     * The game activity from init; YDUtils shows its dialogs on it, and the startup test waits
     * until it is the launched activity.
     */
    private Activity context;
    private SDKParams sdkParams;
    private IApplicationListener applicationListener;
    private IYDActivitySDKListener sdkListener;
    /**
     * Target of the lifecycle forwarding methods; until setActivityCallback runs, those methods do
     * nothing.
     */
    private ActivityCallbackAdapter activityCallback;

    public static YDSDK getInstance() {
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
        Properties properties = new Properties();
        // A missing or unreadable file is only logged and leaves the properties empty, so every
        // getBoolean answer is then false.
        try (InputStream in = base.getAssets().open(SETTINGS_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e(TAG, "SDK settings not read: " + e.getMessage());
        }
        sdkParams = new SDKParams(properties);
        // The channel's listener is created here and nowhere else, which is why the later
        // application hooks need this call first.
        applicationListener = new VIVOApplication();
        applicationListener.onProxyAttachBaseContext(base);
    }

    public void onAppCreate(Application application) {
        // Throws a NullPointerException if onAppAttachBaseContext has not run, since the listener
        // is still null.
        applicationListener.onProxyCreate();
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        applicationListener.onProxyConfigurationChanged(newConfig);
    }

    public void onTerminate() {
        applicationListener.onProxyTerminate();
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void init(Activity activity) {
        context = activity;
        // The activity is stored before the user plugin is created, so code run from the plugin's
        // init already sees it through getContext.
        YDUser.getInstance().init(activity);
    }

    public Activity getContext() {
        return context;
    }

    public void setSDKListener(IYDActivitySDKListener listener) {
        sdkListener = listener;
    }

    public void onResult(int code, String msg) {
        // Logged even when no listener is registered, in which case the result goes nowhere else.
        Log.d(TAG, "onResult " + code + " " + msg);
        if (sdkListener != null) {
            sdkListener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (sdkListener != null) {
            sdkListener.onLoginResult(result);
        }
    }

    public void onLogout() {
        if (sdkListener != null) {
            sdkListener.onLogout();
        }
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void onCreate() {
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public void runOnMainThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread: there the task runs
        // before this returns, and elsewhere it runs later in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
