/*
 * Fetches an OAID once per fetchOaid call and hands it to the caller's callback. Each call
 * re-inits OaidManager, then returns early for a simulator or a cached value. Otherwise it starts
 * a one-second timeout and queries either the CN path on an OPPO ROM or the MSA path, which falls
 * back to CN when its reply is empty or it throws. Every outcome goes through
 * OaidManager.onOAIDResult, so the first of success, failure or timeout is the one delivered. The
 * async callbacks read mApplication and mOaidCallback when they fire, so they use the most recent
 * fetch's values.
 */
package com.valtevio.oaid;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.uniadsdk.utils.AdUtils;
import com.valtevio.cnoaid.DeviceID;
import com.valtevio.cnoaid.DeviceIdentifier;
import com.valtevio.cnoaid.IGetter;

import java.util.Timer;
import java.util.TimerTask;

public class OaidSDK {

    private static final String TAG = "OaidSDK";
    /**
     * Set by fetchOaid and read later by the SDK callbacks and the timer task, not captured per
     * call.
     */
    private Application mApplication;
    private IOAIDCallback mOaidCallback;

    private OaidSDK() {
    }

    public static OaidSDK getInstance() {
        return OaidSDK.Holder.INSTANCE;
    }

    private static class Holder {
        private static final OaidSDK INSTANCE = new OaidSDK();
    }

    /**
     * 获取OAID，结果通过回调返回
     */
    public void fetchOaid(Application application, IOAIDCallback oaidCallback){
        AdUtils.doTDCommonReport("设备_oaid", "SDK版本_1.0.25", "");
        mApplication = application;
        mOaidCallback = oaidCallback;

        // With version 1.0.25 no certificate name is set. Init also resets the once-only flag, so
        // each fetch delivers, and reloads the cache read below.
        OaidManager.getInstance().init(application, "1.0.25", "");

        // The simulator check runs before the cache lookup, so a simulator never receives a cached
        // id.
        if(OaidManager.getInstance().isSimulator()){
            OaidManager.getInstance().onOAIDResult("", "模拟器不支持OAID", oaidCallback);
            return;
        }

        String oaidCache = OaidManager.getInstance().getOaidCache();
        // A cached id is delivered at once, with no timeout and no query.
        if (!TextUtils.isEmpty(oaidCache)) {
            OaidManager.getInstance().onOAIDResult(oaidCache, "获取OAID成功", oaidCallback);
        } else {
            // The timer starts before the query, so a query that never calls back still yields a
            // "time out" result after about one second.
            checkTimeOut();
            if(DeviceUtils.isOPPORom()){
                queryCNOaid();
            }else{
                queryMSAOaid();
            }
        }
    }

    private void queryCNOaid(){
        // Registration happens before getOAID.
        DeviceIdentifier.register(mApplication);
        DeviceID.getOAID(mApplication, new IGetter() {

            @Override
            public void onOAIDGetComplete(String result) {
                // 将获取的 oaid 存储在文件里，方便后面使用
                Log.e(TAG, "onOAIDGetComplete --> result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    // Saved under the same key and file that OaidManager.init reads, so the next
                    // fetch can use the cache.
                    DeviceUtils.saveFiles(result, OaidManager.KEY_DEVICE_OAID, OaidManager.OAID_FILE_NAME, mApplication);
                    OaidManager.getInstance().onOAIDResult(result, "获取OAID成功", mOaidCallback);
                } else {
                    OaidManager.getInstance().onOAIDResult("", "获取OAID失败", mOaidCallback);
                }
            }

            @Override
            public void onOAIDGetError(Exception error) {
                //获取oaid失败
                Log.e(TAG, "onOAIDGetError --> error:" + error.getMessage());
                OaidManager.getInstance().onOAIDResult("", "获取OAID失败,errorMsg:" + error.getMessage(), mOaidCallback);
            }
        });
    }

    private void queryMSAOaid(){
        Log.d(TAG, "initMSASDK");
        try {
            MiitHelper msaOaidHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String msg) {
                    //msg即为返回的参数Json字符串，需要自己解析
                    Log.d(TAG, "msg:" + msg);
                    // An empty MSA reply falls back to the CN query instead of failing. The
                    // timeout keeps running.
                    if(!TextUtils.isEmpty(msg)){
                        OaidManager.getInstance().parseOaidResult(msg, mOaidCallback);
                    }else{
                        Log.e(TAG, "获取OAID失败，ids返回值为空");
                        queryCNOaid();
                    }
                }
            });
            msaOaidHelper.getDeviceIds(mApplication);
        } catch (Exception e) {
            Log.e(TAG, "initMSASDK,errorMsg:" + e.getMessage());
            // If building the helper or calling getDeviceIds throws, the code also falls back to
            // the CN query.
            queryCNOaid();
        }
    }

    private void checkTimeOut(){
        Log.d(TAG, "checkTimeOut");

        try {
            final Timer timer = new Timer();
            TimerTask task = new TimeOutTask() {
                @Override
                public void run() {
                    super.run();
                    // Its only task is done, so the timer's thread ends.
                    timer.cancel();
                }
            };
            // Single-shot delay of 1000 ms.
            timer.schedule(task, 1000L);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private boolean isFetchTimeOut = false;

    public boolean isFetchTimeOut() {
        return isFetchTimeOut;
    }

    /**
     * An inner class, so run reads mOaidCallback when it fires. If an earlier result already
     * claimed the flag, its delivery attempt does nothing.
     */
    class TimeOutTask extends TimerTask {

        @Override
        public void run() {
            Log.d(TAG, "fetch oaid time out");
            OaidManager.getInstance().onOAIDResult("", "time out", mOaidCallback);
            // Set after the delivery attempt, whether or not the timeout's result was the one
            // delivered.
            isFetchTimeOut = true;
        }
    }

}
