/*
 * Holds the shared state for getting an OAID and delivering it once. init stores the application,
 * SDK version and library name, clears the once-only flag and loads the cached value.
 * parseOaidResult turns a JSON reply into either an id, which it saves, or a failure message.
 * Every outcome ends in onOAIDResult, which reports success or failure and calls the callback at
 * most once per init. isSimulator and getCPUABI let callers skip fetching on emulator-like
 * devices.
 */
package com.valtevio.oaid;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.uniadsdk.utils.AdUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {

    private Application mApplication;

    private String mCertName; // 证书名
    private String mOaidSDKVersion;
    private String mOaidLibraryName;

    /**
     * Starts as "" so getOaidCache returns an empty string, not null, before init replaces it.
     */
    private String mOaidCache = "";

    private static final String TAG = "Oaid_OaidManager";
    public static final String KEY_DEVICE_OAID = "ydtx_oaid";
    public static final String OAID_FILE_NAME = ".sys_oaid";

    /**
     * Once-only delivery flag shared by every thread that reports a result. onOAIDResult claims it
     * with compareAndSet, so a timer thread and an SDK callback cannot both deliver. Only init
     * clears it.
     */
    private AtomicBoolean isCallBack = new AtomicBoolean(false);

    private OaidManager() {
    }

    public static OaidManager getInstance(){
        return OaidManager.Holder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        private static final OaidManager INSTANCE = new OaidManager();
    }

    public void init(Application application, String oaidSDKVersion, String oaidLibraryName) {
        mApplication = application;
        mOaidSDKVersion = oaidSDKVersion;
        mOaidLibraryName = oaidLibraryName;

        isCallBack.set(false);

        // oaidSDKVersion must be non-null. For "1.0.25" mCertName is left as it was, null after
        // the first init. Otherwise it becomes the package name plus ".cert.pem", which is later
        // passed on as the assets file name.
        if (!mOaidSDKVersion.equalsIgnoreCase("1.0.25")) {
            mCertName = DeviceUtils.getPackageName(application) + ".cert.pem";
        }

        // Reloaded on every init, so getOaidCache reflects the value stored under the same key and
        // file that parseOaidResult saves to.
        mOaidCache = DeviceUtils.getDataFromFiles(mApplication, KEY_DEVICE_OAID, OAID_FILE_NAME);
    }

    public void parseOaidResult(String idsResult, IOAIDCallback oaidCallback){
        try {
            JSONObject jsonObject = new JSONObject(idsResult);
            // 先判断是否支持OAID
            boolean support = jsonObject.optBoolean("support");
            // Outcomes: support false fails. "limit" present and true fails. "limit" present and
            // false saves and succeeds. With "limit" absent, an all-zero id fails and any other id
            // is saved.
            if(support){
                // 能否获取OAID开关字段
                if(jsonObject.has("limit")){
                    boolean limit = jsonObject.optBoolean("limit", false);
                    if(!limit){
                        String oaid = jsonObject.optString("OAID");
                        DeviceUtils.saveFiles(oaid, KEY_DEVICE_OAID, OAID_FILE_NAME, mApplication);
                        onOAIDResult(oaid, "获取OAID成功", oaidCallback);
                    }else{
                        onOAIDResult("", "获取OAID失败，该设备被限制", oaidCallback);
                    }
                }else{
                    String oaid = jsonObject.optString("OAID");
                    // For example, "00000000-0000-0000-0000-000000000000" is treated as a limited
                    // device and is not saved.
                    if (isZeroOaid(oaid)) {
                        onOAIDResult("", "获取OAID失败，该设备被限制，获取到全是零", oaidCallback);
                        return;
                    }
                    DeviceUtils.saveFiles(oaid, KEY_DEVICE_OAID, OAID_FILE_NAME, mApplication);
                    onOAIDResult(oaid, "获取OAID成功", oaidCallback);
                }
            }else{
                onOAIDResult("", "获取OAID失败，该设备不支持", oaidCallback);
            }
        } catch (JSONException e) {
            // Malformed JSON still produces exactly one failure callback, carrying the parser's
            // message.
            onOAIDResult("", "获取OAID失败，e:"+e.getMessage(), oaidCallback);
            e.printStackTrace();
        }
    }

    public void onOAIDResult(String oaid, String msg, IOAIDCallback oaidCallback) {
        try {
            // 只回调一次
            if(oaidCallback != null && isCallBack.compareAndSet(false, true)){
                if(!TextUtils.isEmpty(oaid)){
                    // 判断oaid是否是乱码
                    if(DeviceUtils.isMessyCode(oaid)){
                        oaid = "";
                    }
                }

                if(TextUtils.isEmpty(oaid)){
                    AdUtils.doTDCommonReport("设备_oaid", "获取失败_获取来源_MSA", msg);
                }else{
                    AdUtils.doTDCommonReport("设备_oaid", "获取成功_获取来源_MSA", "");
                }

                OaidParam oaidParam = new OaidParam();
                oaidParam.setOaid(oaid);
                oaidParam.setAssetsFileName(mCertName);
                oaidParam.setOaidLibraryName(mOaidLibraryName);
                oaidParam.setOaidVersion(mOaidSDKVersion);
                oaidCallback.onOaidResult(oaidParam, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getOaidCache(){
        Log.d("OaidSDK", "从缓存中获取到的OAID："+mOaidCache);
        return mOaidCache;
    }

    public boolean isSimulator() {
        String cpuAbi = getCPUABI();
        Log.d("OaidSDK", "initializeOIAD --> cpuAbi:" + cpuAbi);
        // For example, "x86_64" contains "x86" and counts as a simulator. A null or empty ABI
        // counts too, and so does any API level up to Lollipop (21).
        return TextUtils.isEmpty(cpuAbi) || cpuAbi.contains("x86") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP;
    }

    public String getCPUABI() {
        Process process;
        String cpuABI = "";
        try {
            // Takes only the first line of getprop's output. It returns "" if the command fails
            // and null if the output has no line.
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            cpuABI = reader.readLine();
            reader.close();
            process.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuABI;
    }

    public static boolean isZeroOaid(String oaid) {
        // Only the exact 8-4-4-4-12 all-zero layout matches. null returns false.
        return oaid != null && oaid.matches("^[0]{8}-[0]{4}-[0]{4}-[0]{4}-[0]{12}$");
    }

}
