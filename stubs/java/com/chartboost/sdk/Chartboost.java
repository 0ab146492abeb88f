/*
 * Stand-in for Chartboost's SDK (an ad service, not reached here). A cache request answers on the
 * main looper: a blank ad while the device has a connected network, else a network failure. A shown
 * ad stays until the back key closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	public interface CBAgeGateConfirmation {
	}

	private static final String TAG = "Chartboost";
	private static final String LOCATION = "Default";
	private static Chartboost sInstance;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Context mContext;
	private ChartboostDelegate mDelegate;
	private boolean mCached;
	private boolean mShowing;

	public static Chartboost sharedChartboost() {
		if (sInstance == null) {
			sInstance = new Chartboost();
		}
		return sInstance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		Log.i(TAG, "onCreate " + activity.getClass().getSimpleName() + " " + appId + " " + appSignature);
		mContext = activity.getApplicationContext();
		mDelegate = delegate;
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart " + activity.getClass().getSimpleName());
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop " + activity.getClass().getSimpleName());
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy " + activity.getClass().getSimpleName());
	}

	public boolean hasCachedInterstitial() {
		return mCached;
	}

	public void cacheInterstitial() {
		Log.i(TAG, "cacheInterstitial");
		mHandler.post(new Runnable() {
			public void run() {
				ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = cm.getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					mCached = true;
					mDelegate.didCacheInterstitial(LOCATION);
				} else {
					mDelegate.didFailToLoadInterstitial(LOCATION, CBError.CBImpressionError.NETWORK_FAILURE);
				}
			}
		});
	}

	public void showInterstitial() {
		if (mCached) {
			Log.i(TAG, "showInterstitial");
			mCached = false;
			mShowing = true;
			mDelegate.didShowInterstitial(LOCATION);
		}
	}

	/**
	 * Returns false whenever no ad is showing, so the caller keeps the back key; in this stub only
	 * this method closes a shown ad, while the real SDK also lets the user close one from the ad
	 * itself.
	 */
	public boolean onBackPressed() {
		if (!mShowing) {
			return false;
		}
		mShowing = false;
		mDelegate.didDismissInterstitial(LOCATION);
		mDelegate.didCloseInterstitial(LOCATION);
		return true;
	}
}
