/*
 * Stand-in for Weibo's single sign-on (a sign-in service, not reached here). Authorizing answers
 * with the values of the Weibo account that putAccount put on the device (uid, access_token and
 * expires_in, or an error code), else it is cancelled.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private static Bundle sAccount;
	private final WeiboAuth mAuth;

	public static void putAccount(Bundle values) {
		sAccount = values;
	}

	public SsoHandler(Activity activity, WeiboAuth auth) {
		mAuth = auth;
	}

	public void authorize(WeiboAuthListener listener) {
		Log.i("Weibo", "authorize " + mAuth.appKey);
		if (sAccount == null) {
			listener.onCancel();
		} else {
			listener.onComplete(new Bundle(sAccount));
		}
	}

	/**
	 * Only logs; the Weibo SDK hands this activity result on to the authorizing listener.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("Weibo", "authorizeCallBack " + requestCode + " " + resultCode);
	}
}
