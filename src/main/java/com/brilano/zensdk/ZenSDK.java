package com.brilano.zensdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.brilano.ad.ZenAdManager;
import com.brilano.ad.ZenAdSDKAdapter;
import com.brilano.ad.ZenSDKAdChannel;
import com.brilano.social.ZenSocialManager;
import com.brilano.social.ZenSocialSDKAdapter;
import com.brilano.thirdparty.ITrackingProvider;
import com.brilano.thirdparty.ZenTrackingManager;

import java.util.List;

/**
 * Static facade holding the context and listener that Initialize sets, and forwarding activity
 * lifecycle calls to the tracking, social and ad managers.
 */
public class ZenSDK {
	private static Context mContext = null;
	private static ZenGameListener mListener = null;
	private static String TAG = "ZenSDK";
	public static String GetAndroidId()
	{
		// Returns an empty string before Initialize, so callers cannot tell "not initialized" from
		// a missing id.
		if(mContext!=null)
		{
			return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID); 
		}
		return "";
	}
	/**
	 * Initialize the ZenSDK, you should call this function before using ZenSDK in first place.
	 * @param ctx The context used for ZenSDK to work internally, this context will be saved as reference
	 * @param listener The main logic entry instance which implements ZenGameListener interface 
	 * @return always true
	 */
	public static boolean Initialize(Context ctx,ZenGameListener listener)
	{
		// Calling again replaces both the context and the listener; the context is kept for the
		// process lifetime.
		mContext = ctx;
		mListener = listener;
		ZenSocialManager.getInstance().setGameListener(listener);
		return true;
	}
	/**
	 * Add any custom tracking providers you want to tracking events using ZenSDK
	 * @param aTrackingProviders The list of tracking instance need to register
	 * @return always true
	 */
	public static boolean AddTrackingProviders(List<ITrackingProvider> aTrackingProviders)
	{
		// Registrations add to the list, so passing the same provider in two calls makes it
		// receive every event twice. A null list throws.
		for (ITrackingProvider itp : aTrackingProviders) {
			ZenTrackingManager.getInstance().RegisterTrackingProvider(itp);
		}
		return true;
	}
	/**
	 * Add social manager SDKs, continuing the social platform feature provided by ZenSDK
	 * @param aSocialSDKs The list of social SDK adapters to register
	 * @return always true
	 */
	public static boolean AddSocialManagers(List<ZenSocialSDKAdapter> aSocialSDKs)
	{
		for (ZenSocialSDKAdapter sociaSDK : aSocialSDKs) {
			ZenSocialManager.getInstance().RegisterSocialManager(sociaSDK);
		}
		return true;
	}
	/**
	 * Add the Ad SDKs needed by ZenSDK
	 * @param aAdSDKs The list of Ad SDK adapters to register
	 * @return always true
	 */
	public static boolean AddAdSDKs(List<ZenAdSDKAdapter> aAdSDKs)
	{
		for (ZenAdSDKAdapter adSDK : aAdSDKs) {
			ZenAdManager.getInstance().RegisterNewAdSDK(adSDK);
		}
		return true;
	}
	
	/**
	 * Add Ad channel to ZenSDK
	 */
	public static boolean AddAdChannel(String strChannelId,ZenSDKAdChannel adChannel)
	{
		ZenAdManager.getInstance().RegisterAdChannel(strChannelId,adChannel);
		return true;
	}
	
	/**
	 * Start a new async task for the ZenSDK internally,
	 * the task is handed to the game listener's Java thread.
	 * @param task Runnable task instance you want to run
	 */
	public static void AsyncRun(Runnable task)
	{
		// Before Initialize the task is dropped after logging, never queued or run later.
		if(mListener == null)
		{
			Log.e(TAG,"ZenSDK is not initialized correctly, no ZenGameListener exist!" );
			return;
		}
		mListener.runOnJavaThread(task);
	}
	/**
	 * Start a new render task run on GL thread, you can call this task anywhere in ZenSDK or game logic code.
	 * @param task Runnable task instance needs to run on GL thread
	 */
	public static void AsyncRunOnGLThread(Runnable task)
	{
		// Same rule as AsyncRun: without a listener the task is logged and discarded.
		if(mListener == null)
		{
			Log.e(TAG,"ZenSDK is not initialized correctly, no ZenGameListener exist!" );
			return;
		}
		mListener.runOnGLThread(task);
	}
	
	/**
	 * Order is tracking, then social, then ads; the other lifecycle methods below keep the same
	 * order.
	 */
	public static void onCreate(Bundle savedInstanceState) {
		ZenTrackingManager.getInstance().onCreate(savedInstanceState);
		ZenSocialManager.getInstance().onCreate(savedInstanceState);
		ZenAdManager.getInstance().onCreate(savedInstanceState);
	}

	public static void onDestory() {
		ZenTrackingManager.getInstance().onDestroy();
		ZenSocialManager.getInstance().onDestroy();
		// The ad manager's method name is spelled onDestory, matching this method's own name.
		ZenAdManager.getInstance().onDestory();
	}

	public static void onPause() {
		ZenTrackingManager.getInstance().onPause();
		ZenSocialManager.getInstance().onPause();
		ZenAdManager.getInstance().onPause();
		
	}

	public static void onResume() {
		ZenTrackingManager.getInstance().onResume();
		ZenSocialManager.getInstance().onResume();
		ZenAdManager.getInstance().onResume();
	}

	public static void onStart(){
		ZenTrackingManager.getInstance().onStart();
		ZenSocialManager.getInstance().onStart();
		ZenAdManager.getInstance().onStart();
	}

	public static void onStop() {
		ZenTrackingManager.getInstance().onStop();
		ZenSocialManager.getInstance().onStop();
		ZenAdManager.getInstance().onStop();
	}
	
	//The following functions need interactive with activity
	public static void onActivityResult(int requestCode,int resultCode,Intent data) {
		ZenSocialManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Only the ad manager decides the back-press result; tracking and social are not consulted.
	 */
	public static boolean onBackPressed() {
		return ZenAdManager.getInstance().onBackPressed();
	}
	
	public static void onNewIntent(Intent intent){
		ZenSocialManager.getInstance().onNewIntent(intent);
	}
}
