/*
 * Defines the callbacks each tracking provider implements: activity lifecycle hooks, an
 * existing-user flag, and event reports ranging from specific login, purchase and level events to
 * a free-form named event with string parameters.
 */
package com.brilano.thirdparty;

import android.os.Bundle;

import java.util.HashMap;

public interface ITrackingProvider {

	/**
	 * Interface fields are implicitly static and final; the providers use this as their debug log
	 * tag.
	 */
	public static String TAG = "zentracking";

	public void onCreate(Bundle savedInstanceState);

	public void onStart();
	
	public void onStop();
	
	public void onDestroy();

	public void onPause();

	public void onResume();
	
	public void setExistingUser(boolean isExisting);
	
	public void onEventSocialLogin(String socialUserId, String userId);
	
	public void onEventPurchase(String productId, String transactionId, float revenue,
			String currencyCode, String socialUserId, String userId);
	
	public void onEventLevelRecord(String levelId, String socialUserId, String userId);
	
	public void onEventCommon(String eventName, HashMap<String, String> eventInfo);
}
