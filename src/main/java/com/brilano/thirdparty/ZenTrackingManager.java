/*
 * Keeps its own registry of ITrackingProvider instances and forwards each lifecycle and event call
 * to all of them in registration order. ZenSDK.AddTrackingProviders fills the list and ZenSDK's
 * lifecycle methods call into it, while ZenSDKJNIBridge sends login, purchase, level and generic
 * events here. Its list and instance are separate from TrackingManager's, so a provider registered
 * with one is not called by the other.
 */
package com.brilano.thirdparty;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZenTrackingManager implements ITrackingProvider{
	private List<ITrackingProvider> mTrackingInstances;
	private static ZenTrackingManager mInstance = null;
	private ZenTrackingManager()
	{
		mTrackingInstances = new ArrayList<ITrackingProvider>();
	}
	/**
	 * Lazily creates the shared instance on first use; every later call returns the same object,
	 * so all registrations land in one list.
	 */
	public static ZenTrackingManager getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new ZenTrackingManager();
		}
		return mInstance;
	}
	
	public void RegisterTrackingProvider(ITrackingProvider trackingInst)
	{
		mTrackingInstances.add(trackingInst);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// An empty list makes this and every other forwarding method a no-op; the size is re-read
		// on each pass, so providers added during the loop are included.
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
	public void onEventSocialLogin(final String socialPlatform,final String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventSocialLogin(socialPlatform,socialUserID);
	}

	@Override
	public void onEventPurchase(final String productID,final String transactionID,
			float priceInUSD, final String currencyCode,final String socialPlatform,
			final String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventPurchase(productID, transactionID, priceInUSD, currencyCode, socialPlatform, socialUserID);
	}

	@Override
	public void onEventLevelRecord(final String stageName, final String socialType,
			final String socialUserID) {
		for(int i = 0;i < mTrackingInstances.size();++i)
			mTrackingInstances.get(i).onEventLevelRecord(stageName,socialType,socialUserID);
	}

	@Override
	public void onEventCommon(final String eventID, HashMap<String, String> mInfo) {
		// The same map object is handed to each provider, so any change one provider makes to it
		// is seen by the providers called after it.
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
