/*
 * Sends app launches, social logins, purchases and level completions to NanigansEventManager. The
 * constructor only stores configuration. onCreate then uses it to initialise the manager, set the
 * user id, optionally enable debug output and record a launch, and the event methods rely on that
 * setup. onResume records another launch and onDestroy calls the manager's onDestroy. Each event
 * method runs on a new thread and prints and drops any exception.
 */
package com.brilano.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.nanigans.android.sdk.NanigansEventManager;
import com.nanigans.android.sdk.NanigansEventParameter;

import java.util.HashMap;

public class NanigansTrackingProvider extends ZenTrackingProviderBase {
    
	private Context mContext = null;
	/**
	 * These values are static, so a second constructor call replaces the app ids and user id seen
	 * by every instance.
	 */
	private static int NAN_APP_ID = 0;
	private static String USER_ID = "";
	private static String FB_APP_ID = "";
	/**
	 * In onCreate only true is applied; false leaves the manager's debug setting as it was.
	 */
	private boolean mIsDebugMode = true;
	
	public NanigansTrackingProvider(Context context, int nanAppId, String facebookAppId, 
			String userId, boolean isDebugMode) {
		mContext = context;
		FB_APP_ID = facebookAppId;
		NAN_APP_ID = nanAppId;
		USER_ID = userId;
		mIsDebugMode = isDebugMode;
		Log.d(ITrackingProvider.TAG, "NanigansTrackingProvider is initialized as " + (isDebugMode ? "debug mode" : "production mode"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initialize Nanigans
        NanigansEventManager.getInstance().onApplicationCreate(mContext, FB_APP_ID, NAN_APP_ID);
        // set user id
        NanigansEventManager.getInstance().setUserId(USER_ID);
        // turn on debug output in debug mode
        if (mIsDebugMode)
        	NanigansEventManager.getInstance().setDebug(mIsDebugMode);
        // report app launch
        NanigansEventManager.getInstance().trackAppLaunch(null);
	}
	
	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {
		NanigansEventManager.getInstance().onDestroy();
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
		NanigansEventManager.getInstance().trackAppLaunch(null);
	}

	@Override
	public void setExistingUser(boolean isExisting) {

	}

	@Override
	public void onEventSocialLogin(final String socialUserId, final String userId) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Reported as a user event named social_login carrying the user id;
					// socialUserId is not sent.
					NanigansEventManager.getInstance().trackNanigansEvent(
		  				NanigansEventManager.TYPE.USER, "social_login",
		  				new NanigansEventParameter(userId));						
				} catch (Exception e) {
					if (e != null) e.printStackTrace();
				}
			}
		});
		thread.start();		
	}
	
	@Override
	public void onEventPurchase(final String productId, final String transactionId, final float revenue,
			final String currencyCode, final String socialUserId, final String userId) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Converts the amount to cents, so revenue 2.5 gives 250.0. The quantity is
					// fixed at 1.0 and the currency code is not passed.
					float value_in_cents = revenue * 100;
					NanigansEventManager.getInstance().trackPurchase(value_in_cents, productId, 1.0);		
				} catch (Exception e) {
					if (e != null) e.printStackTrace();
				}
			}
		});
		thread.start();		
	}
	
	@Override
	public void onEventLevelRecord(final String levelId, final String socialUserId, final String userId) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// For levelId "7" the event is named "level7_achieved" and is sent as a user
					// event with the user id.
					NanigansEventManager.getInstance().trackNanigansEvent(
		  				NanigansEventManager.TYPE.USER, "level" + levelId + "_achieved",
		  				new NanigansEventParameter(userId));						
				} catch (Exception e) {
					if (e != null) e.printStackTrace();
				}
			}
		});
		thread.start();		
	}	
	
	@Override
	public void onEventCommon(String eventName, HashMap<String, String> eventInfo) {
		
	}	
}
