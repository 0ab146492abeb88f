/*
 * Stand-in for the Weibo share SDK (a social service, not reached here). The Weibo client's answer
 * to a share comes back as an intent whose extra RESPONSE_CODE holds the response code.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WeiboShareSDK {
	public static final String RESPONSE_CODE = "_weibo_resp_errcode";

	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			public boolean registerApp() {
				Log.i("Weibo", "registerApp " + appKey);
				return true;
			}

			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !intent.hasExtra(RESPONSE_CODE)) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra(RESPONSE_CODE, -1);
				handler.onResponse(response);
				return true;
			}
		};
	}
}
