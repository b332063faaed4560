/*
 * Unity game activity that forwards each lifecycle, result, permission and touch callback to two
 * SDK singletons and plays a background track held in a static MediaPlayer. On creation it reads a
 * stored flag that enables music, registers the login listener before the SDK's onCreate, then
 * starts a worker thread that polls a stored value for up to 12 seconds before initializing the
 * SDK on the UI thread. Music is released in onPause and onStop and rebuilt by startMusic in
 * onResume when the flag is set.
 */
package com.dornelia.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.report.td.TDEventContans;
import com.uniadsdk.utils.AdUtils;
import com.uniadsdk.utils.Consts;
import com.unity3d.player.UnityPlayerActivity;
import com.valtevio.rhsdk.IYDActivitySDKListener;
import com.valtevio.rhsdk.YDSDK;
import com.valtevio.rhsdk.plugin.YDUser;
import com.valtevio.rhsdk.utils.SimplePreference;
import com.valtevio.rhsdk.verify.URealNameInfo;
import com.valtevio.rhsdk.verify.UToken;

import java.io.IOException;

public class MainActivity extends UnityPlayerActivity{
    /**
     * Static so the static music methods can reach it; reassigned each time a player is built.
     */
    private static AssetManager assetManager;
    /**
     * Set only by checkBgMusic and never cleared, so once true it stays true for the rest of the
     * process.
     */
    static boolean first = false;
    /**
     * Shared by every instance and the static methods; null means no track is loaded, which
     * startMusic uses to choose between resuming and rebuilding.
     */
    private static MediaPlayer player = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //隐藏顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after the no-title request, which has to come before the window's content is
        // created.
        super.onCreate(savedInstanceState);
        Docking.fromActivityOnCreate(this);
        // Only reads the music flag here; playback itself starts in onResume.
        checkBgMusic(this);


        // Registered first so the listener is in place before the SDK's own onCreate runs.
        setYDRHSDKListener();
        YDSDK.getInstance().onCreate();
        YDUniAdSDK.getInstance().onCreate();
        String tag = decrypt_string.decrypt(new int[]{32761, 172, 183, 176, 184, 189, 170, 189, 178});
        // A non-null bundle means the activity is being recreated: the stored readiness value is
        // reset to -1 and the ad SDK is initialized again with this new activity.
        if(savedInstanceState != null){
            Log.e(tag, decrypt_string.decrypt(new int[]{34054, 55893, 55115, 58153, 31260, 63997, 64473, 53512, 55030, 54232, 57392, 53512, 5323, 53545, 2781, 54371, 68, 71, 101, 114, 111, 112, 111, 114, 127}));
            SimplePreference.putInt(Consts.KEY_IS_OK, -1, YDSDK.getInstance().getApplication());
            YDUniAdSDK.getInstance().reInit(this);
        }else {
            Log.e(tag, decrypt_string.decrypt(new int[]{33058, 56945, 54127, 59149, 32312, 59969, 57114, 60515, 64297, 3833, 53319, 96, 99, 65, 86, 75, 84, 75, 86, 91}));
        }
        // Polls off the UI thread so the wait never blocks it; the outcome is handed back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean hasGetConfigSuccess = false;
                int timeOut = 0;
                // 每500毫秒轮询一次，最多等待12秒
                while (timeOut < 12 * 1000){
                    Application application = YDSDK.getInstance().getApplication();
                    // A missing key reads as the default 1, which counts as success on the first
                    // pass; any other value keeps the loop waiting.
                    int initResult = SimplePreference.getInt(decrypt_string.decrypt(new int[]{60975, 90, 65, 70, 78, 75, 112, 70, 92, 112, 64, 68}), 1, application);
                    if(initResult == 1){
                        hasGetConfigSuccess = true;
                        break;
                    }
                    try {
                        // Worst case: 24 sleeps of 500 ms reach 12000 ms and end the loop with
                        // hasGetConfigSuccess still false; an interrupt also ends it as false.
                        Thread.sleep(500);
                        timeOut += 500;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }

                // Copied into a final local so the anonymous Runnable can capture it.
                final boolean finalIsOk = hasGetConfigSuccess;

                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches initialize the SDK and show the floating view the same
                        // way; only the timeout path also sends an event report.
                        if(finalIsOk){
                            //初始化SDK和悬浮球显示
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                        }else{
                            //初始化SDK和悬浮球显示
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                            //TD事件上报
                            AdUtils.doTDCommonReport(TDEventContans.TD_EVENT_REQUEST_AD_CONFIG, decrypt_string.decrypt(new int[]{57226, 249, 238, 225, 35156, 21385, 21007, 47740}), decrypt_string.decrypt(new int[]{46198}));
                        }
                    }
                });
            }
        }).start();
    }

    private void setYDRHSDKListener() {
        YDSDK.getInstance().setSDKListener(new IYDActivitySDKListener() {
            @Override
            public void onResult(int code, String msg) {
                String loginStatus = decrypt_string.decrypt(new int[]{62471, 107, 104, 96, 110, 105, 88, 117, 98, 116, 114, 107, 115});
                // Code 4 reports a login with loginType 1 and a fixed channel string; code 5
                // reports loginType 0 with the SDK's message as the channel; all other codes are
                // ignored.
                if(code == 4){
                    try {
                        // Exceptions from reporting are printed and swallowed so the listener
                        // never throws back into the SDK.
                        AdManager.getInstance().doLoginReport(loginStatus, 1, decrypt_string.decrypt(new int[]{14602, 20337, 26207, 23322, 27541}));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(code == 5){
                    try {
                        AdManager.getInstance().doLoginReport(loginStatus, 0, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The remaining callbacks do nothing here.
            @Override
            public void onSwitchAccount(String token) {
            }

            @Override
            public void onSwitchAccount() {
            }

            @Override
            public void onLoginResult(String json) {
            }

            @Override
            public void onRealNameResult(URealNameInfo realNameInfo) {
            }

            @Override
            public void onAuthResult(final UToken token) {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onCancelQuitResult() {
            }

            @Override
            public void onSureQuitResult() {
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        YDSDK.getInstance().onResume();
        YDUniAdSDK.getInstance().onResume();
        // Only starts music when checkBgMusic found the flag; the static player was released in
        // onPause or onStop, so startMusic normally rebuilds it here.
        if(first)
            startMusic(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //工具onpause
        YDSDK.getInstance().onPause();
        YDUniAdSDK.getInstance().onPause();
        try {
            // Reset, release and null the player so a later startMusic builds a fresh one; any
            // exception is ignored.
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e) {}
    }

    @Override
    protected void onStop() {
        super.onStop();
        //工具onstop
        YDSDK.getInstance().onStop();
        YDUniAdSDK.getInstance().onStop();
        try {
            // onPause normally runs first and has already nulled the player, so this block only
            // acts if a player was created in between.
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e) {}
    }

    @Override
    protected void onStart() {
        super.onStart();
        //工具onstart
        YDSDK.getInstance().onStart();
        YDUniAdSDK.getInstance().onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YDSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //工具
        YDSDK.getInstance().onDestroy();
        YDUniAdSDK.getInstance().onDestory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //工具
        YDSDK.getInstance().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //工具
        YDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //工具
        YDSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        YDUniAdSDK.getInstance().onScreenTouchEvent();
    }
    @Override
    public  boolean dispatchTouchEvent(MotionEvent event){
        // Move events are reported as screen touches too, because the framework calls
        // onUserInteraction only on the down event; every event's coordinates go to the ad SDK
        // before normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            YDUniAdSDK.getInstance().onScreenTouchEvent();
        }
        YDUniAdSDK.getInstance().onScreenTouchEventXY(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit check is posted through the SDK's main-thread helper; false is returned for
        // every key, back included, without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            //退出
            YDSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true for every key without calling super, so the default Activity key-up
        // handling, which normally triggers the back action, does not run.
        return true;
    }

    /**
     * Exits only if the user plugin reports support for the named feature; otherwise a back press
     * has no effect.
     */
    public void exit(){
        //退出
        if(YDUser.getInstance().isSupport(decrypt_string.decrypt(new int[]{34463, 250, 231, 246, 235}))){
            YDUser.getInstance().exit();
        }
    }

    /**
     * Replaces the static player and plays the asset once; unlike startMusic it sets no completion
     * listener, so the track does not loop.
     */
    public void prepareMusic() {
        player = new MediaPlayer();
        assetManager = getAssets();
        AssetFileDescriptor assetFileDescriptor;
        try {
            assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(new int[]{14312, 137, 137, 198, 133, 152, 219}));
            player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor can be closed right after setDataSource because the player holds its
            // own reference; prepare then loads synchronously on the calling thread.
            assetFileDescriptor.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the shared player and clears it so the next startMusic rebuilds it.
     */
    public static void stopMusic(Context context){
        if (player != null){
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * Resumes the existing player if there is one; otherwise opens the asset, prepares it
     * synchronously and starts it.
     */
    public static void startMusic(Context context){
        try {
            if(player != null){
                player.start();
            }else{
                player = new MediaPlayer();
                assetManager = context.getAssets();
                AssetFileDescriptor assetFileDescriptor = assetManager.openFd(decrypt_string.decrypt(new int[]{27563, 202, 202, 133, 198, 219, 152}));
                player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                player.prepare();
                player.start();
                // The first pass is not looped; when it completes the listener restarts it and
                // turns looping on, so every later pass repeats without this callback firing
                // again.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.start();
                        player.setLooping(true);
                    }
                });
            }

        } catch (IOException e) {
            // Only IOException from opening or preparing the asset is caught here.
            e.printStackTrace();
        }
    }

    /**
     * Sets first when the boolean under the stored key is true in a private preferences file; a
     * missing file or key reads as false and leaves first unchanged.
     */
    public static void checkBgMusic(Context context) {
        // The file name is the package name plus a fixed suffix.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() +  decrypt_string.decrypt(new int[]{17241, 119, 47, 107, 119, 41, 53, 56, 32, 60, 43, 41, 43, 60, 63, 42}), Context.MODE_PRIVATE);
        if (preferences.getBoolean(decrypt_string.decrypt(new int[]{55718, 196, 193, 203, 211, 213, 207, 197}), false)) {
            first = true;
        }
    }
}
