/*
 * Reports sessions, logins, purchases and level completions to MobileAppTracker. The constructor
 * initialises the library singleton and keeps it in a field. onCreate fills in the Google
 * advertising id on a background thread, and onResume measures a session. Each event method starts
 * its own thread, fetches the singleton again, sets the user and social ids, then measures a named
 * action, printing and dropping any exception. Generic named events are ignored.
 */
package com.brilano.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;

import java.io.IOException;
import java.util.HashMap;

public class MATTrackingProvider extends ZenTrackingProviderBase {
	
	private MobileAppTracker mobileAppTracker = null;
	private Context mContext = null;
	
	public MATTrackingProvider(Context context, Activity theActivity, String matAdId, String matDeviceId, boolean isExistingUser) {
		mContext = context;
		// init must run before getInstance, and the field must be assigned before the
		// setExistingUser call below, which dereferences it.
		MobileAppTracker.init(context, matAdId, matDeviceId);
		mobileAppTracker = MobileAppTracker.getInstance();
		mobileAppTracker.setReferralSources(theActivity);
		setExistingUser(isExistingUser);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetch the Google advertising id off the main thread
	 	Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
					// If any of the three caught exceptions is thrown it is swallowed, and no
					// advertising id is set.
					mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
				} catch (IOException e) {
				} catch (GooglePlayServicesNotAvailableException e) {
				} catch (GooglePlayServicesRepairableException e) {
				}
			}
		});
		thread.start();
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
		// Invoked on each resume, so every return to the activity triggers a session measurement.
		mobileAppTracker.measureSession();
	}

	@Override
	public void setExistingUser(boolean isExisting) {
		// Only true is forwarded; false leaves whatever the tracker already holds.
		if (isExisting)
			mobileAppTracker.setExistingUser(true);
	}
	
	@Override
	public void onEventSocialLogin(final String socialUserId, final String userId) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The local shadows the field and reads the same singleton; the ids are set
					// before measureAction so that this action carries them.
					MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
					mobileAppTracker.setUserId(userId);
					mobileAppTracker.setFacebookUserId(socialUserId);			
					mobileAppTracker.measureAction("login");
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
					// Logged at error level under its own tag rather than the shared tracking tag.
					Log.e("MAT", "onMATPurchase" + socialUserId + ":" + productId + ":" + transactionId + ":" + revenue  + ":" + currencyCode);
					MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
					mobileAppTracker.setUserId(userId);
					mobileAppTracker.setFacebookUserId(socialUserId);
					// The revenue amount goes on the item and is passed again to measureAction,
					// together with the currency and transaction id.
					MATEventItem eventItem = new MATEventItem(productId,
							1, revenue, revenue);
					mobileAppTracker.measureAction("purchase", eventItem, revenue,
							currencyCode, transactionId);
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
					// event name is "level<levelId>_achieved" and event attribute 1 is the level id
					MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
					mobileAppTracker.setUserId(userId);
					mobileAppTracker.setFacebookUserId(socialUserId);			
					// Set on the shared tracker before measureAction so the attribute is in place
					// when the action is measured.
					mobileAppTracker.setEventAttribute1(levelId);
					String eventName = "level" + levelId + "_achieved";
					mobileAppTracker.measureAction(eventName);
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
