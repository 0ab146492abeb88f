/*
 * Stand-in for AdMob's interstitial (an ad service, not reached here). A load answers on the main
 * looper: a blank ad while the device has a connected network, else a network error. A show
 * answers opened, then closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "AdMob";
	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mListener;
	private boolean mLoading;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + mAdUnitId);
		mLoading = true;
		mHandler.post(new Runnable() {
			public void run() {
				mLoading = false;
				ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = cm.getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					mLoaded = true;
					mListener.onAdLoaded();
				} else {
					mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	/**
	 * Unlike AdMob, which shows nothing while no ad is loaded, this stub answers opened and closed
	 * on every call.
	 */
	public void show() {
		Log.i(TAG, "show " + mAdUnitId);
		mLoaded = false;
		mHandler.post(new Runnable() {
			public void run() {
				mListener.onAdOpened();
				mListener.onAdClosed();
			}
		});
	}
}
