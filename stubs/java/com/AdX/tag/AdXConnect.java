/* Stand-in for AdX's tracking SDK (a tracking service, not reached here): it logs. */
package com.AdX.tag;

import android.content.Context;
import android.util.Log;

public class AdXConnect {
	public static void getAdXConnectInstance(Context context, boolean existingUser, int loggingLevel) {
		Log.i("AdX", "connect existingUser=" + existingUser);
	}

	public static void getAdXConnectEventInstance(Context context, String event, String data, String currency) {
		Log.i("AdX", "event " + event + " data=" + data + " currency=" + currency);
	}
}
