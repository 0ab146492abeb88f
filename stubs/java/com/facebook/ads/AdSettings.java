/* Stand-in for Facebook Audience Network's settings (an ad service, not reached here): it logs. */
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
	public static void addTestDevice(String deviceIdHash) {
		Log.i("Facebook", "addTestDevice " + deviceIdHash);
	}
}
