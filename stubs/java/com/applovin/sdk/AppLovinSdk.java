/* Stand-in for AppLovin's SDK (an ad service, not reached here): it logs what it receives. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		Log.i("AppLovin", "initializeSdk " + context.getPackageName());
	}
}
