/*
 * Keeps one shared registry of ad SDK adapters and named ad channels, created lazily by
 * getInstance. Host activity lifecycle events and interstitial requests go to every registered
 * adapter, in the order the adapters were registered. Channels are looked up by name or told to
 * load all at once. An adapter only receives the lifecycle calls made after it is registered,
 * because each forwarder walks the list as it stands at that moment.
 */
package com.brilano.ad;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZenAdManager {
	
	private static ZenAdManager mInstance;
	private static String TAG = "admanager";
	
	/**
	 * Insertion order decides the order in which every forwarder below reaches the adapters. An
	 * adapter added twice gets each call twice.
	 */
	private List<ZenAdSDKAdapter> mAdSDKs = new ArrayList<ZenAdSDKAdapter>();
	private Map<String, ZenSDKAdChannel> mAdChannels = new HashMap<String, ZenSDKAdChannel>(); 
	
	private ZenAdManager() {
		
	}
	
	public static ZenAdManager getInstance() {
		if(mInstance == null) {
			mInstance = new ZenAdManager();
		}
		
		return mInstance;
	}
	
	public void RegisterNewAdSDK(ZenAdSDKAdapter sdk) {
		mAdSDKs.add(sdk);
	}
	
	public void RegisterAdChannel(String strChannel, ZenSDKAdChannel adchannel) {
		Log.d(TAG, "Register AdChannel " + strChannel);
		// A second registration under the same name replaces the earlier channel.
		mAdChannels.put(strChannel, adchannel);
	}
	
	public ZenSDKAdChannel GetAdChannel(String strChannel) {
		// Returns null for a name that was never registered.
		return mAdChannels.get(strChannel);
	}

	public boolean LoadAdInAllChannels() {
		// HashMap iteration order is unspecified, so channels are asked to load in no set order.
		// The method returns true whatever the channels do.
		Iterator<Map.Entry<String, ZenSDKAdChannel>> it = mAdChannels.entrySet().iterator();
		
		while (it.hasNext()) {
			Map.Entry<String, ZenSDKAdChannel> pairs = it.next();
			ZenSDKAdChannel adChannel = pairs.getValue();
			adChannel.LoadAd();
		}
		
		return true;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onCreate(savedInstanceState);
		}
	}
	
	public void onDestory() {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onDestroy();
		}
	}
	
	public void onPause() {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onPause();
		}
	}
	
	public void onResume() {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onResume();
		}
	}
	
	public boolean onBackPressed() {
		boolean ret = false;
		// Stops at the first adapter that handles the back press, so later adapters are not asked.
		// A false result means no adapter handled it.
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			if(sdk.onBackPressed()) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	public void onStart() {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onStart();
		}
	}
	
	public void onStop() {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onStop();
		}
	}
	
	public void onRequestInterstitial(CustomEventInterstitial customInter, CustomEventInterstitialListener customListener) {
		// Every adapter sees every request, and each adapter decides whether the interstitial is
		// its own.
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onRequestInterstitial(customInter, customListener);
		}
	}
	
	public void onDestroyInterstitial(CustomEventInterstitial customInter) {
		for(ZenAdSDKAdapter sdk : mAdSDKs) {
			sdk.onDestroyInterstitial(customInter);
		}
	}
	
}
