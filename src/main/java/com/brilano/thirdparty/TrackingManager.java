/*
 * Fans out every tracking callback to a list of registered ITrackingProvider instances, so callers
 * talk to one object instead of to each provider. A single lazily created instance holds the list.
 * RegisterTrackingProvider appends to it, and each ITrackingProvider method loops over it in
 * registration order, passing its arguments through unchanged. With no providers registered, every
 * call does nothing.
 */
package com.brilano.thirdparty;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackingManager implements ITrackingProvider{
	/**
	 * Providers in the order they were registered; duplicates are kept, so a provider added twice
	 * receives each call twice.
	 */
	private List<ITrackingProvider> mTrackingInstances;
	private static TrackingManager mInstance = null;
	private TrackingManager()
	{
		mTrackingInstances = new ArrayList<ITrackingProvider>();
	}
	/**
	 * Builds the manager on the first call and returns that same object on every later call.
	 */
	public static TrackingManager getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new TrackingManager();
		}
		return mInstance;
	}
	
	public void RegisterTrackingProvider(ITrackingProvider trackingInst)
	{
		mTrackingInstances.add(trackingInst);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The size is read on each pass, so a provider registered during the loop also receives
		// this call; a null entry throws NullPointerException after the providers before it have
		// already been called.
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onDestroy();
	}

	@Override
	public void onPause() {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onPause();
		
	}

	@Override
	public void onResume() {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onResume();
	}

	@Override
	public void setExistingUser(boolean isExisting) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).setExistingUser(isExisting);
		
	}

	@Override
	public void onEventSocialLogin(String socialPlatform, String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventSocialLogin(socialPlatform,socialUserID);
	}

	@Override
	public void onEventPurchase(String productID, String transactionID,
			float priceInUSD, String currencyCode, String socialPlatform,
			String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventPurchase(productID, transactionID, priceInUSD, currencyCode, socialPlatform, socialUserID);
	}

	@Override
	public void onEventLevelRecord(String stageName, String socialType,
			String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventLevelRecord(stageName,socialType,socialUserID);
	}

	@Override
	public void onEventCommon(String eventID, HashMap<String, String> mInfo) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventCommon(eventID,mInfo);
		
	}
	@Override
	public void onStart() {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onStart();
	}
	@Override
	public void onStop() {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onStop();
	}
}
