/*
 * Adapts the user plugin interface to VIVOSDK. Constructing it starts vivo init; login, exit and
 * customInterface forward to the singleton, and login uses the activity given here.
 */
package com.valtevio.rhsdk;

import android.app.Activity;

import com.valtevio.rhsdk.utils.Arrays;

public class VIVOUser extends YDUserAdapter {

	private Activity context;

	private String[] supportedMethods = {
			"login",
			"customInterface",
			"exit"
	};

	public VIVOUser(Activity cxt)
	{
		this.context = cxt;
		VIVOSDK.getInstance().initSDK();

	}

	@Override
	public void login() {

		VIVOSDK.getInstance().login(context);
	}

	@Override
	public void exit() {
		VIVOSDK.getInstance().exitSDK();
	}

	@Override
	public void customInterface(String apiName, String param, CustomListener customListener) {
		VIVOSDK.getInstance().customInterface(apiName,param,customListener);
	}

	@Override
	public boolean isSupportMethod(String methodName)
	{
		// Only these three names report as supported.
		return Arrays.contain(supportedMethods, methodName);
	}

}
