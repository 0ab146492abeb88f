/* Stand-in for the Weibo invite API: an invite from the signed-in user to another user. */
package com.sina.weibo.sdk.openapi;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteAPI extends AbsOpenAPI {
	public InviteAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/**
	 * This answers at once, with JSON built here; the real API sends the invite to Weibo and
	 * answers later.
	 */
	public void sendInvite(String uid, JSONObject data, RequestListener listener) {
		Log.i(TAG, "messages/invite to " + uid + " " + data);
		try {
			JSONObject invite = new JSONObject();
			invite.put("sender_id", mAccessToken.getUid());
			invite.put("recipient_id", uid);
			invite.put("data", data);
			listener.onComplete(invite.toString());
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
		}
	}
}
