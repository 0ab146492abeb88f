/* Stand-in for the Weibo users API: a user's profile from the service data. */
package com.sina.weibo.sdk.openapi;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

public class UsersAPI extends AbsOpenAPI {
	public UsersAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * Answers at once from local data; the real SDK requests the user over HTTP.
	 */
	public void show(long uid, RequestListener listener) {
		Log.i(TAG, "users/show " + uid);
		JSONObject user = sUsers.get(uid);
		if (user == null) {
			listener.onWeiboException(new WeiboException("User does not exists!"));
		} else {
			listener.onComplete(user.toString());
		}
	}
}
