/*
 * Exposes static entry points that forward tracking events to ZenTrackingManager, show or load ads
 * through ZenAdManager's channels, and report device facts such as the Android ID, OS version and
 * language. It holds no state beyond the log tag.
 */
package com.brilano.zensdk;

import android.os.Build;
import android.util.Log;

import com.brilano.ad.ZenAdManager;
import com.brilano.ad.ZenSDKAdChannel;
import com.brilano.thirdparty.ZenTrackingManager;

import java.util.HashMap;
import java.util.Locale;

public class ZenSDKJNIBridge {
	private static String TAG = "ZenSDK";
	public static String GetAndroidId()
	{
		return ZenSDK.GetAndroidId();
	}
	public static void TrackEventLogin(final String socialUserID)
	{
		// The Android ID is fetched on each call and passed as the last argument; it is an empty
		// string until ZenSDK.Initialize has stored a context.
		ZenTrackingManager.getInstance().onEventSocialLogin(socialUserID, GetAndroidId());
	}
	public static void TrackEventPurchase(final String socialUserID,final String productID,final String transactionID,float priceInUSD,final String currencyCode)
	{
		ZenTrackingManager.getInstance().onEventPurchase(productID, transactionID,priceInUSD,currencyCode, socialUserID, GetAndroidId());
	}
	public static void TrackEventLevel(final String socialUserID,final String levelID)
	{
		ZenTrackingManager.getInstance().onEventLevelRecord(levelID, socialUserID, GetAndroidId());
	}
	public static void TrackEvent(final String eventID,HashMap<String, String> mInfo)
	{
		ZenTrackingManager.getInstance().onEventCommon(eventID, mInfo);
	}
	public static String GetOSType()
	{
		return "Android";
	}
	public static String GetOSVersion()
	{
		return Build.VERSION.RELEASE;
	}
	public static String GetLanguage()
	{
		// Returns the language name as displayed in the default locale, for example "English" when
		// the default is en_US.
		return Locale.getDefault().getDisplayLanguage();
	}
	public static void ShowAdByChannel(String strChannel,int iFlag)
	{
		Log.d(TAG, "Show Ad By Channel "+strChannel+" with flag "+iFlag);
		// An unknown channel ID only logs an error; no ad is shown and nothing is reported back to
		// the caller.
		ZenSDKAdChannel adChannel = ZenAdManager.getInstance().GetAdChannel(strChannel);
		if(adChannel==null)
		{
			Log.e(TAG,"Channel "+strChannel+" does not exist!");
		}
		else
			adChannel.ShowAd(iFlag);
	}

	public static void ShowAdWhenReady(String strChannel,int iFlag)
	{
		Log.d(TAG, "ShowAdWhenReady Ad By Channel "+strChannel+" with flag "+iFlag);
		ZenSDKAdChannel adChannel = ZenAdManager.getInstance().GetAdChannel(strChannel);
		if(adChannel==null)
		{
			Log.e(TAG,"Channel "+strChannel+" does not exist!");
		}
		else
			adChannel.ShowAdWhenReady(iFlag);
	}

	
	public static void LoadAD()
	{
		Log.d(TAG, "LoadAD");
		// Unlike the show methods, this takes no channel ID and leaves the loading to
		// ZenAdManager.
		ZenAdManager.getInstance().LoadAdInAllChannels();
	}

}
