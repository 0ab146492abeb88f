/*
 * Singleton that passes each Activity lifecycle callback on to every registered adapter, in
 * registration order, and hands tasks to the game's GL thread through a listener that can be set
 * only once. Adapters are added with RegisterSocialManager, and each lifecycle method loops over
 * that list, so an adapter registered after a callback has fired never receives that call.
 * runOnGLThread needs setGameListener to have been called first, because it calls the stored
 * listener directly.
 */
package com.brilano.social;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brilano.zensdk.ZenGameListener;

import java.util.ArrayList;
import java.util.List;

public class ZenSocialManager implements ZenSocialSDKAdapter {

	/**
	 * Created on the first getInstance call; the constructor is private, so getInstance is the
	 * only way to obtain an instance.
	 */
	private static ZenSocialManager mInstance = null;
	
	/**
	 * Duplicates are not checked, so an adapter added twice receives every callback twice.
	 */
	private List<ZenSocialSDKAdapter> mSocialManagers = new ArrayList<ZenSocialSDKAdapter>();

	private ZenGameListener mGameListener = null;
	
	private ZenSocialManager() {
		
	}
	
	public static ZenSocialManager getInstance() {
		if (mInstance == null) {
			mInstance = new ZenSocialManager();
		}
		return mInstance;
	}
	
	public void RegisterSocialManager(ZenSocialSDKAdapter socialMgr) {
		mSocialManagers.add(socialMgr);
	}
	
	
	//It should be invoked only once.
	public void setGameListener(ZenGameListener listener) {
		// A second call throws even when it passes the same listener, so the first listener stays
		// fixed.
		if (mGameListener != null) {
			String error = "ZenSocialManager: you cannot call ZenSocialManager.setGameListener() more than once!";
			Log.e(ZenSocialSDKAdapter.TAG, error);
			throw new java.lang.IllegalStateException(error);
		}
		mGameListener = listener;
	}

	//Run the given task on the game's GL thread
	public void runOnGLThread(Runnable r) {
		mGameListener.runOnGLThread(r);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onDestroy();
		}
	}

	@Override
	public void onStart() {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onStart();
		}
	}

	@Override
	public void onStop() {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onStop();
		}
	}

	@Override
	public void onPause() {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onPause();
		}
	}

	@Override
	public void onResume() {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onResume();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onActivityResult(requestCode, responseCode, intent);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		for (ZenSocialSDKAdapter socialMgr : mSocialManagers) {
			socialMgr.onNewIntent(intent);
		}
	}
}
