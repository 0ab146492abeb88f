package com.brilano.ad;

import android.content.Context;
import android.util.Log;

import com.torreno.ad.AdController;
import com.torreno.ad.AdControllerListener;
import com.brilano.zensdk.ZenSDK;

/**
 * AdMob channel: commands go through ZenSDK.AsyncRun and results return to native code on the GL
 * thread.
 */
public class ZenSDKAdChannelAdMob implements ZenSDKAdChannel, AdControllerListener {
	private AdController mAdController;

	public ZenSDKAdChannelAdMob(Context context, String strAdMobUnitID) {
		Log.d(TAG, "ZenSDK AdMob Channel cretaed!");
		mAdController = new AdController(context, strAdMobUnitID, this);
	}
	
	@Override
	public void ShowAd(int flag) {
		// Final copies let the anonymous Runnable capture the controller and flag.
		final AdController theAdController = mAdController;
		final int theFlag = flag;
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				theAdController.showAd(theFlag);
			}
		});
	}

	@Override
	public void ShowAdWhenReady(int flag) {
		final AdController theAdController = mAdController;
		final int theFlag = flag;
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				theAdController.showAdWhenReady(theFlag);
			}
		});
	}

	@Override
	public void LoadAd() {
		final AdController theAdController = mAdController;
		ZenSDK.AsyncRun(new Runnable() {
			public void run() {
				theAdController.loadAd();
			}
		});
	}

	@Override
	public void onAdFinished(final int finishType, final int flag) {
		// Native callbacks are posted to the GL thread rather than called from the AdController
		// callback thread.
		ZenSDK.AsyncRunOnGLThread(new Runnable() {
			public void run() {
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
	 * Implemented in native code; the channel name tells the native side which channel reported.
	 */
	public static native void DidAdFinished(String strChannel, int finishType, int flag);
	public static native void DidAdShowed(String strChannel, int flag);

}
