/*
 * Wraps the vivo union SDK in a process-wide singleton that runs init, login, the real-name lookup
 * and exit for the game, reporting outcomes through YDSDK.onResult codes. Progress lives in the
 * shared UConfigs.state, and isInited and isLogined compare against it: 2 while initializing, 3
 * after init, 5 during login, 6 when logged in. initSDK registers the account callback, then calls
 * login 500 ms later. A vivo login stores the account fields and starts queryAntiAddiction, whose
 * reply builds the login JSON and ends in doLoginAuth. When AdUtils.isSkip() holds, the vivo login
 * is bypassed and success is reported at once.
 */
package com.valtevio.rhsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.uniadsdk.ui.NativeDialog;
import com.uniadsdk.utils.AdUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.valtevio.rhsdk.bean.UConfigs;
import com.valtevio.rhsdk.plugin.YDUser;
import com.valtevio.rhsdk.utils.ResourceHelper;
import com.valtevio.rhsdk.utils.VivoUnionHelper;
import com.valtevio.rhsdk.utils.YDUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIVO SDK管理器
 *
 */
public class VIVOSDK {
	/** Debug Tag */
	private static final String TAG = "YDSDK";

	/** SDK实例  */
	private static VIVOSDK instance;

	/**
	 * Account data from the last vivo login callback. They stay null until then, for the whole run
	 * in skip mode, and they feed encodeLoginResult.
	 */
	private String mOpenId;
	private String mUserName;
	private String mAuthToken;

	//VIVO回调通知地址
	private String VIVO_NOTIFY_URL;

	//VIVO支付所需的APPKEY
	private String APP_KEY_PAY;

	private boolean loginAfterInit = false;

	private boolean DEBUG_MODES = false;

	//初始化中重复调用的最大次数
	private static final int retrySize = 5;

	/**
	 * Counts initSDK calls made while state is 2 and is static, so it counts across the process.
	 * The seventh such call (counter at 6, which is above 5) and every later one show the exit
	 * warning instead of counting.
	 */
	private static int initCount = 0;

	/**
	 * 本次登陆结果
	 */

	private static String loginResult = "";

	/** 获取SDK实例 */
	public static VIVOSDK getInstance()
	{
		if (instance == null)
		{
			instance = new VIVOSDK();
		}
		return instance;
	}

	/** Constructor */
	public VIVOSDK()
	{

	}

	public VivoPayInfo mVivoPayInfo;

	/**
	 * Private and not reassigned in this class, so doLoginAuth always takes its branch that skips
	 * the server check.
	 */
	private boolean YDRH_NO_SERVER_AUTH = true;

	/**
	 * 解析SDK参数的处理方法
	 * @param sdkParams
	 */
	public void parseSDKParams(SDKParams sdkParams) {
		DEBUG_MODES = sdkParams.getBoolean("YDRH_DEBUG_MODES");
		YDLogger.DEBUG_MODES = DEBUG_MODES;
	}

	private String  APP_ID = "";


	public void initSDK()
	{
		// Uses the activity held by YDSDK, so YDSDK must already have its context before this
		// overload is called.
		initSDK(YDSDK.getInstance().getContext());
	}

	public String getAPP_ID() {
		return APP_ID;
	}

	/**
	 * Set only in skip mode. exitSDK then shows this class's own dialog, because the vivo login
	 * was never called.
	 */
	private boolean isSkip = false;
	/**
	 * 初始化SDK
	 */
	public void initSDK(final Activity context) {
		//状态2：正在初始化
		if (UConfigs.state == 2) {
			Log.e(TAG, "正在初始化中...");
			if(initCount > retrySize){
				YDUtils.showWarnDialog("异常错误","出错了，请不要频繁操作，退出游戏后重试。","退出游戏",true);
			}
			else{
				initCount++;
			}
			return;
		}

		YDSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent intent) {
				Log.d(TAG, "onActivityResult...");
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				Log.d(TAG, "onRequestPermissionResult...");
			}

			@Override
			public void onNewIntent(Intent intent) {
				Log.d(TAG, "onNewIntent...");
			}

			@Override
			public void onRestart() {
				Log.d(TAG, "onRestart...");

			}

			@Override
			public void onStart() {
				Log.d(TAG, "onStart...");
			}

			@Override
			public void onStop() {
				Log.d(TAG, "onStop...");
			}

			@Override
			public void onCreate() {
				Log.d(TAG, "onCreate...");
			}

			@Override
			public void onDestroy() {
				Log.d(TAG, "onDestroy...");
			}

			@Override
			public void onBackPressed() {
				Log.d(TAG, "onBackPressed...");
			}

			@Override
			public void onPause() {
				Log.d(TAG, "onPause...");
			}

			@Override
			public void onResume() {
				Log.d(TAG, "onResume...");
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				Log.d(TAG, "onConfigurationChanged...");
			}

		});

		// Marked as initializing before either branch runs, so overlapping initSDK calls hit the
		// guard above.
		UConfigs.state = 2;
		// In skip mode, init and login success are reported back to back with no vivo call. The
		// state jumps to 6 so the isLogined checks pass, and the anti-addiction toast follows 3
		// seconds later.
		if (AdUtils.isSkip()) {
			isSkip = true;
			YDSDK.getInstance().onResult(1, "初始化成功");
			//忽略渠道登录，视为登录成功并给游戏发登录成功回调
			UConfigs.state = 6;
			YDSDK.getInstance().onResult(4, "登录成功");

			// new Handler() binds to the calling thread's Looper, so initSDK must run on a thread
			// that has one.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//弹出防沉迷提示
					VivoUnionHelper.toastAntiTips(YDSDK.getInstance().getContext(), true);

				}
			},3000);
		}
		else{
			// Registered before login is scheduled below, so the vivo login reply has a listener
			// when it arrives.
			VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {
				@Override
				public void onVivoAccountLogin(String userName, String openId, String authToken) {
					try {
						mOpenId = openId;
						mUserName = userName;
						mAuthToken = authToken;
						Log.d(TAG, "onVivoAccountLogin:登录成功 ");
						// The state stays 5 until the real-name reply reaches doLoginAuth and sets
						// 6. Login calls made in between are ignored.
						UConfigs.state = 5;

						Log.d(TAG, "登录成功");
						YDSDK.getInstance().onResult(4, "登录成功");
						Log.d(TAG, "登录成功,openId:"+openId+",userName:"+userName);
						queryAntiAddiction(YDSDK.getInstance().getContext());
						//每次登陆成功后都去补单
						VivoUnionHelper.queryMissOrderResult(mOpenId);

						VivoUnionHelper.toastAntiTips(YDSDK.getInstance().getContext(), false);
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

				}

				@Override
				public void onVivoAccountLogout(int status) {
					//登出成功
					Log.d(TAG, "登出成功");
					UConfigs.state = 4;
					YDSDK.getInstance().onResult(8 , "登出成功");
					YDSDK.getInstance().onLogout();
				}

				@Override
				public void onVivoAccountLoginCancel() {
					//取消登录时直接退出游戏
					Log.e(TAG, "取消登录");
					UConfigs.state = 4;
					YDUtils.exitGameProcess(YDSDK.getInstance().getContext());
				}
			});

			// After 500 ms the SDK counts as initialized (state 3), and login starts without
			// waiting for a call from the game.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG, "初始化成功");
					UConfigs.state = 3;

					YDSDK.getInstance().onResult(1, "初始化成功");
					login(context);//初始化成功后自动调用登录
				}
			},500);
		}
	}

	/**
	 * 渠道登录
	 */
	public void login(Activity activity) {
		YDLogger.getInstance().d("login --> UConfigs.state : " + UConfigs.state);

		YDUtils.doTDLoginReport();
		// Below state 3, including 2 during init, the state drops to 1 and init restarts. Outside
		// skip mode, the delayed step of init calls login itself.
		if (!isInited())
		{
			Log.e(TAG, "调用登录时，SDK未初始化");
			UConfigs.state = 1;
			// SDK未初始化
			YDSDK.getInstance().onResult(5, "SDK未初始化");
			initSDK(activity);
			return;
		}
		if (!SDKTools.isNetworkAvailable(activity))
		{
			Log.e(TAG, "调用登录时，网络连接失败");
			YDSDK.getInstance().onResult(5, "The network now is unavailable");
			return;
		}

		// State 5 means a login is already running, so a duplicate call returns without reporting
		// anything.
		if (UConfigs.state == 5) {
			Log.e(TAG, "正在登录中，防止用户重复调用登录");
			return;
		}

		try {
			YDSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					UConfigs.state = 5;
					Log.d(TAG, "调用渠道登录");
					// Privacy consent is recorded with vivo first, and the actual login follows
					// 1.5 seconds later.
					VivoUnionSDK.onPrivacyAgreed(YDSDK.getInstance().getContext());
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							VivoUnionSDK.login(YDSDK.getInstance().getContext());
						}
					},1500);
				}
			});
		} catch (Exception e) {
			//登录异常后将状态还原为初始化成功
			UConfigs.state = 3;
			// The delayed VivoUnionSDK.login runs after this try has ended, so its exceptions
			// never reach this catch. Only failures while posting to the main thread roll the
			// state back to 3.
			e.printStackTrace();
			YDSDK.getInstance().onResult(5, "登录失败,exception:" + e.getMessage());
		}

	}

	/**
	 * 退出SDK（渠道的退出界面）
	 */
	public void exitSDK() {
		YDSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Skip mode never called the vivo login, so the local dialog is shown instead of
				// VivoUnionSDK.exit.
				if(isSkip){
					showChannelExitDialog(YDSDK.getInstance().getContext());
				}
				else{
					Log.d(TAG, "调用渠道退出游戏接口");
					VivoUnionSDK.exit(YDSDK.getInstance().getContext(), new VivoExitCallback() {
						@Override
						public void onExitCancel() {
							Log.d(TAG, "取消退出游戏");
						}

						@Override
						public void onExitConfirm() {
							Log.d(TAG, "退出游戏成功");
							YDUtils.exitGameProcess(YDSDK.getInstance().getContext());
						}
					});
				}

			}
		});
	}

	/** 是否初始化 */
	public boolean isInited()
	{
		// Any state from 3 up counts, including 4 after logout and 5 during login.
		return UConfigs.state  >= 3;
	}

	/** 是否登录 */
	public boolean isLogined()
	{
		// Becomes true only once doLoginAuth or skip mode has set state 6.
		return UConfigs.state  >= 6;
	}

	/**
	 * 支付
	 */
	public void pay(Activity activity, final YDPayParams payParams) {
		// Each failed check reports code 11 and returns. The first two checks also reset the state
		// and trigger init or login, so a later pay call can pass.
		if (!isInited())
		{
			Log.e(TAG, "调用支付时，SDK未初始化");
			UConfigs.state = 1;
			// SDK未初始化
			YDSDK.getInstance().onResult(11, "支付失败，SDK未初始化");
			initSDK(activity);
			return;
		}
		if (!isLogined())
		{
			Log.e(TAG, "调用支付时，用户未登录");
			UConfigs.state = 4;
			YDSDK.getInstance().onResult(11, "支付失败，用户未登录");
			YDUser.getInstance().login();
			return;
		}
		if (!SDKTools.isNetworkAvailable(activity))
		{
			Log.e(TAG, "调用支付时，网络连接异常");
			YDSDK.getInstance().onResult(11, "支付失败，网络连接异常");
			return;
		}

	}


	/**
	 * 编码登录结果
	 * **/
	private String encodeLoginResult(String openId, String userName, String authToken, boolean isRealName, boolean isAdult, int age) {
		// JSONObject.put removes the key when the value is null, so openId, authToken or userName
		// are left out while those login fields are still null.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("openId", openId);
			jsonObject.put("authToken", authToken);
			jsonObject.put("userName", userName);

			jsonObject.put("isRealName", isRealName);
			jsonObject.put("isAdult", isAdult);
			jsonObject.put("age", age);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}



	/**
	 * 查询防沉迷实名信息
	 */
	public void queryAntiAddiction(final Activity context) {

		if (!isInited()) {
			Log.e(TAG, "调用实名认证查询接口时，SDK未初始化");
			UConfigs.state = 1;
			// SDK未初始化
			YDSDK.getInstance().onResult(62, "The sdk is not inited.");
			initSDK(context);
			return;
		}
		if (!SDKTools.isNetworkAvailable(context))
		{
			Log.e(TAG, "调用实名认证查询接口时，网络连接异常");
			YDSDK.getInstance().onResult(62, "The network now is unavailable");
			return;
		}

		YDSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "开始调用渠道实名认证查询接口");
				VivoUnionSDK.getRealNameInfo(context, new VivoRealNameInfoCallback() {
					@Override
					public void onGetRealNameInfoSucc(boolean isRealName, int age) {
						Log.d(TAG, "onGetRealNameInfoSucc --> isRealName : "+ isRealName + ",age : " + age);

						YDSDK.getInstance().onResult(63, "查询实名信息成功");
						// isAdult is true only for a real-named user aged 18 or more. For example,
						// isRealName true with age 17 gives isRealName true, isAdult false, age
						// 17. Without real-name verification both flags are false and the reported
						// age is kept.
						if(isRealName){
							//isRealName 是否实名了
							if(age >= 18){//实名且成年人
								Log.d(TAG, "实名认证成年人");
								loginResult = encodeLoginResult(mOpenId, mUserName,mAuthToken,true,true,age);
							}
							else{
								//实名且未成年人
								Log.d(TAG, "实名认证未成年人");
								loginResult = encodeLoginResult(mOpenId, mUserName,mAuthToken,true,false,age);
							}
						}
						else{
							//未实名情况
							Log.e(TAG, "尚未实名认证");
							loginResult = encodeLoginResult(mOpenId, mUserName,mAuthToken,false,false,age);

						}

						doLoginAuth(loginResult);
					}
					@Override
					public void onGetRealNameInfoFailed() {
						//实名查询失败
						Log.e(TAG, "实名查询失败");
						YDSDK.getInstance().onResult(62, "查询实名信息失败");
						// A failed query still completes the login, with both flags false and age
						// 0.
						loginResult = encodeLoginResult(mOpenId, mUserName,mAuthToken,false,false,0);
						doLoginAuth(loginResult);

					}
				});

			}
		});

	}

	/**
	 * 不走服务端校验时直接视为校验成功，否则调用登录校验接口
	 * @param loginResult 登录返回的参数
	 */
	private void doLoginAuth(String loginResult) {
		//不走服务端校验
		if (YDRH_NO_SERVER_AUTH){
			// State 6 is what makes isLogined true, so after a normal vivo login the pay checks
			// pass only once this runs.
			UConfigs.state = 6;
			return;
		}
		else{
			YDSDK.getInstance().onLoginResult(loginResult);//调用校验接口
			return;
		}

	}

	/**
	 * 自定义接口调用
	 *
	 * **/
	public void customInterface(String requestCode, String param, CustomListener listener) {
		//调用渠道打开论坛
		if (requestCode.equalsIgnoreCase("openForum")){
			// Only openForum, matched ignoring case, does anything. Other codes are ignored, the
			// listener is never called, and a null requestCode throws.
			VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
		}
	}


	//退出确认Dialog
	private void showChannelExitDialog(final Activity activity) {
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		View content = LayoutInflater.from(activity).inflate(ResourceHelper.getIdentifier(activity, "R.layout.yd_dialog_custom"), null);
		Button yesBtn = content.findViewById(ResourceHelper.getIdentifier(activity, "dialog_button_positive", "id"));
		TextView noBtn = content.findViewById(ResourceHelper.getIdentifier(activity, "dialog_button_negative", "id"));
		final NativeDialog dialog = new NativeDialog(YDSDK.getInstance().getContext(),(ViewGroup)content);
		// The positive button only closes the dialog and keeps the game running.
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		//直接退出 = 取消按钮
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				YDUtils.exitGameProcess(activity);
			}
		});
		dialog.show();
	}

}
