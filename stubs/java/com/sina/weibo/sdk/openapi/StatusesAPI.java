/* Stand-in for the Weibo statuses API: a posted status is answered as the service shows it. */
package com.sina.weibo.sdk.openapi;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI extends AbsOpenAPI {
	private static long sNextStatusId = 1;

	public StatusesAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * Here lat and lon only reach the log; the real call sends them to Weibo with the status.
	 */
	public void update(String content, String lat, String lon, RequestListener listener) {
		Log.i(TAG, "statuses/update " + content + " at " + lat + "," + lon);
		try {
			JSONObject status = new JSONObject();
			status.put("id", sNextStatusId++);
			status.put("text", content);
			status.put("user", sUsers.get(Long.parseLong(mAccessToken.getUid())));
			listener.onComplete(status.toString());
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
		}
	}
}
