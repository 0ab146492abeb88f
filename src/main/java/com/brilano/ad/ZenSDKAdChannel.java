/*
 * Lets callers load and show ads on a channel. The two string constants are channel names used as
 * registry keys.
 */
package com.brilano.ad;

public interface ZenSDKAdChannel {
	public static String TAG = "adchannel";
	
	public static String ZEN_SD_AD_CHANNEL_ADMOB = "channel_admob";
	public static String ZEN_SD_AD_CHANNEL_CHARTBOOST = "channel_chartboost";
	
	void ShowAd(int flag);
	void ShowAdWhenReady(int flag);
	void LoadAd();
}
