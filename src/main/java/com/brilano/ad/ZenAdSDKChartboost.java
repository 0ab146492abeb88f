/*
 * Connects the Chartboost SDK's shared instance to the manager's lifecycle calls and reports its
 * interstitial events to a mediation custom-event listener. A request records its listener and
 * then either reports a cached ad at once or asks the SDK to cache one. The SDK delegate callbacks
 * turn cache, show, click, dismiss and failure events into the matching listener calls. The
 * listener field is the only state shared between requests and callbacks, and clearing it stops
 * all forwarding.
 */
package com.brilano.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.torreno.ad.ChartBoostAdmobCustomEventInterstitial;

public class ZenAdSDKChartboost implements ZenAdSDKAdapter, ChartboostDelegate {

	Chartboost mChartboost;
	Activity mActivity;
	String mChartboostAppID;
	String mChartboostAppSig;
	/**
	 * Holds the listener of the latest accepted request, and a newer request replaces it.
	 * onDestroyInterstitial sets it to null, so later SDK callbacks are dropped.
	 */
	CustomEventInterstitialListener mInterstitialListener;
	
	public ZenAdSDKChartboost(Activity act, String strChartbootAppID, String strChartbootAppSignature) {
		mChartboost = Chartboost.sharedChartboost();
		mActivity = act;
		mChartboostAppID = strChartbootAppID;
		mChartboostAppSig = strChartbootAppSignature;
	}
	
	@Override
	public void onCreate(Bundle saveInstanceState) {
		// Registers this object as the SDK delegate, which routes the did and should callbacks
		// below to this class.
		mChartboost.onCreate(mActivity, mChartboostAppID, mChartboostAppSig, this);
	}

	@Override
	public void onDestroy() {
		mChartboost.onDestroy(mActivity);
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean onBackPressed() {
		return mChartboost.onBackPressed();
	}

	@Override
	public void onStart() {
		mChartboost.onStart(mActivity);
		// The session is started only after the SDK has been told the activity started.
		mChartboost.startSession();
	}

	@Override
	public void onStop() {
		mChartboost.onStop(mActivity);
	}

	@Override
	public void onRequestInterstitial(CustomEventInterstitial customInter, CustomEventInterstitialListener customListener) {
		// This is an exact class comparison, so other custom events, including subclasses of that
		// class, are ignored. The check is needed because the manager sends each request to every
		// adapter. Log calls here use the TAG inherited from ZenAdSDKAdapter.
		if(customInter.getClass() == ChartBoostAdmobCustomEventInterstitial.class) {
			Log.d(TAG, "Request chartboost interstitial");
			
			mInterstitialListener = customListener;
			
			// If an ad is already cached, the listener hears of it immediately. Otherwise
			// readiness arrives later through didCacheInterstitial.
			if(mChartboost.hasCachedInterstitial()) {
				customListener.onReceivedAd();
			} else {
				mChartboost.cacheInterstitial();
			}
		}
	}

	@Override
	public void onDestroyInterstitial(CustomEventInterstitial customInter) {
		// Clears the listener whatever custom event is passed.
		mInterstitialListener = null;
	}

	@Override
	public void didCacheInterstitial(String arg0) {
		if(mInterstitialListener != null) {
			mInterstitialListener.onReceivedAd();
		}
	}

	@Override
	public void didCacheMoreApps() {
	}

	@Override
	public void didClickInterstitial(String arg0) {
		if(mInterstitialListener != null) {
			mInterstitialListener.onLeaveApplication();
		}
	}

	@Override
	public void didClickMoreApps() {
	}

	@Override
	public void didCloseInterstitial(String arg0) {
	}

	@Override
	public void didCloseMoreApps() {
	}

	@Override
	public void didDismissInterstitial(String arg0) {
		if(mInterstitialListener != null) {
			mInterstitialListener.onDismissScreen();
		}
	}

	@Override
	public void didDismissMoreApps() {
	}

	@Override
	public void didFailToLoadInterstitial(String arg0, CBError.CBImpressionError arg1) {
		if(mInterstitialListener != null) {
			mInterstitialListener.onFailedToReceiveAd();
		}
	}

	@Override
	public void didFailToLoadMoreApps(CBError.CBImpressionError arg0) {
	}

	@Override
	public void didFailToRecordClick(String arg0, CBError.CBClickError arg1) {
	}

	@Override
	public void didShowInterstitial(String arg0) {
		if(mInterstitialListener != null) {
			mInterstitialListener.onPresentScreen();
		}
	}

	@Override
	public void didShowMoreApps() {
	}

	/**
	 * Returning true here, and from the interstitial request hooks below, lets the SDK show
	 * interstitials and fetch them even in the first session. More-apps fetching is switched off
	 * by shouldRequestMoreApps.
	 */
	@Override
	public boolean shouldDisplayInterstitial(String arg0) {
		return true;
	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		return true;
	}

	@Override
	public boolean shouldPauseClickForConfirmation(
			Chartboost.CBAgeGateConfirmation arg0) {
		return false;
	}

	@Override
	public boolean shouldRequestInterstitial(String arg0) {
		return true;
	}

	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return false;
	}

}
