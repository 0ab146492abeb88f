/* Stand-in for the Weibo authorization settings of an app. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	public final String appKey;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
	}
}
