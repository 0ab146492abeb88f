/*
 * Stand-in for MobileAppTracker (a tracking service, not reached here): it logs each measured
 * action with the user ids, attribute, item and revenue it was given.
 */
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {
	private static final String TAG = "MobileAppTracker";
	private static MobileAppTracker sInstance;
	private String mUserId;
	private String mFacebookUserId;
	private String mEventAttribute1;

	public static synchronized void init(Context context, String advertiserId, String conversionKey) {
		sInstance = new MobileAppTracker();
		Log.i(TAG, "init " + advertiserId + " " + conversionKey);
	}

	public static synchronized MobileAppTracker getInstance() {
		return sInstance;
	}

	public void setReferralSources(Activity activity) {
		Log.i(TAG, "setReferralSources " + activity.getClass().getSimpleName());
	}

	public void setExistingUser(boolean existing) {
		Log.i(TAG, "setExistingUser " + existing);
	}

	/**
	 * This only logs; the real tracker keeps the id and its limited-tracking flag for the requests
	 * it sends.
	 */
	public void setGoogleAdvertisingId(String adId, boolean isLATEnabled) {
		Log.i(TAG, "setGoogleAdvertisingId " + adId + " limited=" + isLATEnabled);
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public void setFacebookUserId(String facebookUserId) {
		mFacebookUserId = facebookUserId;
	}

	public void setEventAttribute1(String value) {
		mEventAttribute1 = value;
	}

	public void measureSession() {
		Log.i(TAG, "measureSession");
	}

	public void measureAction(String event) {
		Log.i(TAG, "measureAction " + event + " user=" + mUserId + " facebook=" + mFacebookUserId
				+ " attribute1=" + mEventAttribute1);
	}

	public void measureAction(String event, MATEventItem item, double revenue, String currency, String refId) {
		Log.i(TAG, "measureAction " + event + " user=" + mUserId + " facebook=" + mFacebookUserId
				+ " item=" + item + " revenue=" + String.format("%.2f", revenue) + " currency=" + currency + " ref=" + refId);
	}
}
