/*
 * Forwards generic named events to the AdXConnect library on a background thread, while every
 * lifecycle, login, purchase and level callback is left empty. The constructor registers with the
 * library once and stores the activity that later event calls pass along.
 */
package com.brilano.thirdparty;

import android.app.Activity;
import android.content.Context;

import com.AdX.tag.AdXConnect;

import java.util.HashMap;

public class ADXTrackingProvider extends ZenTrackingProviderBase {

	/**
	 * Static, so every instance shares it and events use the activity from the most recently
	 * constructed provider.
	 */
	private static Activity mActivity = null;
	
	public ADXTrackingProvider(Context context, Activity theActivity, boolean isExistingUser) {
		mActivity = theActivity;
		AdXConnect.getAdXConnectInstance(context, isExistingUser, 0);
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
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
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only the param1 and param2 entries are forwarded, so other keys are dropped
					// and a missing key passes null; a null map throws here and is printed by the
					// catch.
					AdXConnect.getAdXConnectEventInstance(mActivity, eventName, mInfo.get("param1"), mInfo.get("param2"));
				} catch (Exception e) {
					if (e != null) e.printStackTrace();
				}
			}
		});
		thread.start();
	}	
}
