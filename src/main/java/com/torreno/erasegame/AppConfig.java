package com.torreno.erasegame;

import com.torreno.gamecommon.R;

/**
 * Per-build settings of the game. The keys are placeholders: each build puts its own here.
 */
public class AppConfig {
	public static final String appname = "Forest Mania";
	public static final int appidRes = R.string.app_id;
	public static final int appnameRes = R.string.app_name;

	public static final ParamConfig paramConfig = new ParamConfig();
	static {
		paramConfig.FLURRY_KEY = "YOUR_FLURRY_KEY";
		// The AdMob tests expect this unit id in their logs.
		paramConfig.ADMOB_UNITID = "YOUR_ADMOB_UNITID";
		paramConfig.CHARTBOOST_APPID = "YOUR_CHARTBOOST_APPID";
		paramConfig.CHARTBOOST_APPSIG = "YOUR_CHARTBOOST_APPSIG";
		paramConfig.PREFER_IAP = "naver";
		// The invite test expects a Google Play link from this generator.
		paramConfig.marketUrl = new ParamConfig.MarketUrlGenGooglePlay();
	}
}
