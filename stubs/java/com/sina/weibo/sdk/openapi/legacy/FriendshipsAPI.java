/* Stand-in for the Weibo friendships API: a page of a user's mutual followers from the service data. */
package com.sina.weibo.sdk.openapi.legacy;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.AbsOpenAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class FriendshipsAPI extends AbsOpenAPI {
	public FriendshipsAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	/** Pages are numbered from 1. */
	public void bilateral(long uid, int count, int page, RequestListener listener) {
		Log.i(TAG, "friendships/friends/bilateral " + uid + " count " + count + " page " + page);
		// The page is cut from local data and the listener is called before this method returns,
		// unlike the real SDK, which requests it over HTTP.
		List<JSONObject> followers = sMutualFollowers.get(uid);
		if (followers == null) {
			listener.onWeiboException(new WeiboException("User does not exists!"));
			return;
		}
		try {
			JSONArray users = new JSONArray();
			for (int i = (page - 1) * count; i < Math.min(page * count, followers.size()); i++) {
				users.put(followers.get(i));
			}
			JSONObject result = new JSONObject();
			result.put("users", users);
			result.put("total_number", followers.size());
			listener.onComplete(result.toString());
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
		}
	}
}
