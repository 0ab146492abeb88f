/*
 * Stand-in for the Weibo open API (a social service, not reached here). It answers from the
 * service data that putUser put there: users by uid, each with its mutual followers.
 */
package com.sina.weibo.sdk.openapi;

import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsOpenAPI {
	protected static final String TAG = "Weibo";
	protected static final Map<Long, JSONObject> sUsers = new HashMap<Long, JSONObject>();
	protected static final Map<Long, List<JSONObject>> sMutualFollowers = new HashMap<Long, List<JSONObject>>();
	protected final Oauth2AccessToken mAccessToken;

	/** Puts a user (its JSON with an "id") on the service, with its mutual followers. */
	public static void putUser(JSONObject user, List<JSONObject> mutualFollowers) {
		long uid = user.optLong("id");
		sUsers.put(uid, user);
		sMutualFollowers.put(uid, new ArrayList<JSONObject>(mutualFollowers));
	}

	protected AbsOpenAPI(Oauth2AccessToken accessToken) {
		mAccessToken = accessToken;
		Log.i(TAG, getClass().getSimpleName() + " as " + accessToken.getUid());
	}
}
