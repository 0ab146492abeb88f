/*
 * Lists the activity lifecycle hooks and interstitial hooks an ad SDK must accept from the
 * manager. onBackPressed returns whether the SDK consumed the press. Implementors see TAG as an
 * inherited constant.
 */
package com.brilano.ad;

import android.os.Bundle;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public interface ZenAdSDKAdapter {
	
	public static String TAG = "zenad";

	public abstract void onCreate(Bundle saveInstanceState);
	public abstract void onDestroy();
	public abstract void onPause();
	public abstract void onResume();
	public abstract boolean onBackPressed();
	public abstract void onStart();
	public abstract void onStop();
	public abstract void onRequestInterstitial(CustomEventInterstitial customInter, CustomEventInterstitialListener customListener);
	public abstract void onDestroyInterstitial(CustomEventInterstitial customInter);
	
}
