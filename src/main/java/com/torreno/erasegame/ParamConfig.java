/*
 * Holds the per-build settings that the activity reads through AppConfig.paramConfig: SDK keys and
 * ids, the preferred purchase platform, and a generator that turns a package name into a store
 * link.
 */
package com.torreno.erasegame;

import java.util.Map;

public class ParamConfig {
	public interface MarketUrlGen {
		String getUrl(String packageName);
	}
	
	public static class MarketUrlGenGooglePlay implements MarketUrlGen {
		@Override
		public String getUrl(String packageName) {
			return "market://details?id=" + packageName;
		}
	}

	public static class MarketUrlGenAmazon implements MarketUrlGen {
		@Override
		public String getUrl(String packageName) {
			return "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
		}
	}
	/**
	 * Picks the store link format; MarketUrlGenGooglePlay appends the package name after the id
	 * query parameter, MarketUrlGenAmazon after p.
	 */
	public MarketUrlGen  marketUrl;
	
	public String CHARTBOOST_APPID;
	public String CHARTBOOST_APPSIG;
	public String Vungle_APPID;
	public String ADMOB_UNITID;
	
	public String FLURRY_KEY;
	public String PREFER_IAP;

	public String MAT_ADID;
	public String MAT_DEVICEID;
	public String TAPJOY_APPID;
	public String TAPJOY_APPSECRET;
	public String PARSE_CLIENTID;
	public String PARSE_APPID;
	public String SERVER_ADDRESS;
	
	public String[] SUPPORT_IAPS;
	
	public Map<String,String> ADJUST_EVENT_TOKENS;
}
