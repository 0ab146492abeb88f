/* Stand-in for Facebook's app events logger (a tracking service, not reached here): it logs. */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context, String applicationId) {
		Log.i("Facebook", "activateApp " + applicationId);
	}
}
