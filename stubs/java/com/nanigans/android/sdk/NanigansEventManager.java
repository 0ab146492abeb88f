/* Stand-in for Nanigans' event manager (a tracking service, not reached here): it logs. */
package com.nanigans.android.sdk;

import android.content.Context;
import android.util.Log;

public class NanigansEventManager {
	public enum TYPE { USER }

	private static final String TAG = "Nanigans";
	private static final NanigansEventManager sInstance = new NanigansEventManager();

	public static NanigansEventManager getInstance() {
		return sInstance;
	}

	/**
	 * This only logs; the real call sets up the SDK with these ids.
	 */
	public void onApplicationCreate(Context context, String facebookAppId, int nanAppId) {
		Log.i(TAG, "onApplicationCreate facebook=" + facebookAppId + " app=" + nanAppId);
	}

	public void setUserId(String userId) {
		Log.i(TAG, "setUserId " + userId);
	}

	public void setDebug(boolean debug) {
		Log.i(TAG, "setDebug " + debug);
	}

	public void trackAppLaunch(NanigansEventParameter parameter) {
		Log.i(TAG, "trackAppLaunch");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public void trackNanigansEvent(TYPE type, String name, NanigansEventParameter parameter) {
		Log.i(TAG, "trackNanigansEvent " + type + " " + name + " " + parameter);
	}

	public void trackPurchase(double valueInCents, String sku, double quantity) {
		Log.i(TAG, String.format("trackPurchase %.2f %s x%.1f", valueInCents, sku, quantity));
	}
}
