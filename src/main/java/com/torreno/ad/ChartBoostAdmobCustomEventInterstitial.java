/*
 * Forwards AdMob mediation's custom interstitial event. A request passes only this object and the
 * mediation listener to ZenAdManager, a show goes straight to the shared Chartboost instance, and
 * destroy asks the manager to forget this object.
 */
package com.torreno.ad;

import android.app.Activity;

import com.brilano.ad.ZenAdManager;
import com.chartboost.sdk.Chartboost;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * AdMob mediation's custom event for Chartboost interstitials: requests go to the registered ad
 * SDKs through ZenAdManager.
 */
public class ChartBoostAdmobCustomEventInterstitial implements CustomEventInterstitial {

	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
			String label, String serverParameter, Object customEventExtra) {
		// The activity, label and server parameter are not passed on, so the manager alone decides
		// how to answer.
		ZenAdManager.getInstance().onRequestInterstitial(this, listener);
	}

	@Override
	public void showInterstitial() {
		Chartboost.sharedChartboost().showInterstitial();
	}

	@Override
	public void destroy() {
		ZenAdManager.getInstance().onDestroyInterstitial(this);
	}
}
