/*
 * Bridges the tracking interface to FlurryAgent. onStart opens a session with the stored context
 * and key, onStop closes it, and onEventCommon logs named events with their parameter map. The
 * remaining callbacks do nothing, so purchases, logins and levels reach Flurry only when they are
 * sent through onEventCommon.
 */
package com.brilano.thirdparty;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class FlurryTrackingProvider extends ZenTrackingProviderBase {

	private String mFlurryKey = null;
	private Context mContext = null;
	
	public FlurryTrackingProvider(Context context, String flurryKey) {
		mContext = context;
		mFlurryKey = flurryKey;
	}
	
	@Override
	public void onStart() {
		Log.d(ITrackingProvider.TAG, "FlurryTrackingProvider.onStart");
		// Paired with onEndSession in onStop; both calls use the context field set by the
		// constructor.
		FlurryAgent.onStartSession(mContext, mFlurryKey);
	}

	@Override
	public void onStop() {
		Log.d(ITrackingProvider.TAG, "FlurryTrackingProvider.onStop");
		FlurryAgent.onEndSession(mContext);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void setExistingUser(boolean isExisting) {

	}

	@Override
	public void onEventSocialLogin(String socialUserId, String userId) {
		
	}

	@Override
	public void onEventPurchase(String productId, String transactionId, float revenue,
			String currencyCode, String socialUserId, String userId) {

	}

	@Override
	public void onEventLevelRecord(String levelId, String socialUserId, String userId) {
		
	}


	@Override
	public void onEventCommon(final String eventName, final HashMap<String, String> mInfo) {
		try {
			Log.d(ITrackingProvider.TAG, "Record Flurry Event: " + eventName);
			// Runs synchronously on the caller's thread and passes the whole map as event
			// parameters; any exception is printed rather than rethrown.
			FlurryAgent.logEvent(eventName, mInfo);
		} catch (Exception e) {
			if (e != null) e.printStackTrace();
		}
	}
}
