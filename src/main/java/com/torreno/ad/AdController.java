package com.torreno.ad;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Drives one AdMob interstitial and reports each show request to its listener. Its methods run on
 * the main thread.
 */
public class AdController extends AdListener {
	private static final String TAG = "adcontroller";
	private InterstitialAd mInterstitial;
	private AdControllerListener mListener;
	/** The flag of the ad being shown. */
	private int mShowFlag;
	/** The flag of a showAdWhenReady request that waits for the load, or null. */
	private Integer mWaitingFlag;

	public AdController(Context context, String adUnitId, AdControllerListener listener) {
		mListener = listener;
		mInterstitial = new InterstitialAd(context);
		mInterstitial.setAdUnitId(adUnitId);
		mInterstitial.setAdListener(this);
	}

	public void loadAd() {
		// Keeps a second request from starting while one is loading or an ad is ready.
		if (!mInterstitial.isLoaded() && !mInterstitial.isLoading()) {
			mInterstitial.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Shows the loaded ad, or reports at once that none is ready and loads one.
	 */
	public void showAd(int flag) {
		if (mInterstitial.isLoaded()) {
			// Saved before show, so onAdOpened and onAdClosed report this request's flag.
			mShowFlag = flag;
			mInterstitial.show();
		} else {
			// The flag is not kept, so the load started next shows nothing by itself.
			mListener.onAdFinished(AdControllerListener.FINISH_TYPE_NOT_READY, flag);
			loadAd();
		}
	}

	/**
	 * Shows the ad as soon as it has loaded; a failed load is reported.
	 */
	public void showAdWhenReady(int flag) {
		if (mInterstitial.isLoaded()) {
			showAd(flag);
		} else {
			// Only one request waits; a later call replaces this flag, and the replaced one is
			// never reported.
			mWaitingFlag = flag;
			loadAd();
		}
	}

	@Override
	public void onAdLoaded() {
		if (mWaitingFlag != null) {
			int flag = mWaitingFlag;
			// Cleared before showing, so the reload after close does not show again.
			mWaitingFlag = null;
			showAd(flag);
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.e(TAG, "Ad failed to load: " + errorCode);
		if (mWaitingFlag != null) {
			int flag = mWaitingFlag;
			mWaitingFlag = null;
			mListener.onAdFinished(AdControllerListener.FINISH_TYPE_FAILED, flag);
		}
	}

	@Override
	public void onAdOpened() {
		mListener.onAdShowed(mShowFlag);
	}

	@Override
	public void onAdClosed() {
		mListener.onAdFinished(AdControllerListener.FINISH_TYPE_CLOSED, mShowFlag);
		// Loads the next ad, so one is ready for the next showAd.
		loadAd();
	}
}
