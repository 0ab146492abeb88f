/*
 * Wraps an AdController as an ad channel. Load and show calls are wrapped in runnables and handed
 * to ZenSDK.AsyncRun. The controller's finish and show events are passed through
 * ZenSDK.AsyncRunOnGLThread to native methods, tagged with the AdMob channel name.
 */
package com.brilano.ad;

import android.content.Context;
import android.util.Log;

import com.torreno.ad.AdController;
import com.torreno.ad.AdControllerListener;
import com.brilano.zensdk.ZenSDK;

public class ZenSDKAdChannelAdMob implements ZenSDKAdChannel, AdControllerListener {
	private AdController mAdController;

	public ZenSDKAdChannelAdMob(Context context, String strAdMobUnitID) {
		Log.d(TAG, "ZenSDK AdMob Channel cretaed!");
		// Passes this object as the controller's listener, so onAdFinished and onAdShowed below
		// are its callbacks.
		mAdController = new AdController(context, strAdMobUnitID, this);
	}
	
	@Override
	public void ShowAd(final int flag) {
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				mAdController.showAd(flag);
			}
		});
	}

	@Override
	public void ShowAdWhenReady(final int flag) {
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				mAdController.showAdWhenReady(flag);
			}
		});
	}

	@Override
	public void LoadAd() {
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				mAdController.loadAd();
			}
		});
	}

	@Override
	public void onAdFinished(final int finishType, final int flag) {
		ZenSDK.AsyncRunOnGLThread(new Runnable() {
			public void run() {
				// The channel name tells the native side which channel finished. finishType and
				// flag are passed through unchanged.
				DidAdFinished(ZEN_SD_AD_CHANNEL_ADMOB, finishType, flag);
			}
		});
	}

	@Override
	public void onAdShowed(final int flag) {
		ZenSDK.AsyncRunOnGLThread(new Runnable() {
			public void run() {
				DidAdShowed(ZEN_SD_AD_CHANNEL_ADMOB, flag);
			}
		});
	}
	
	/**
	 * These are static native methods bound through JNI. A native library providing them must be
	 * loaded before these callbacks run.
	 */
	public static native void DidAdFinished(String strChannel, int finishType, int flag);
	public static native void DidAdShowed(String strChannel, int flag);

}
