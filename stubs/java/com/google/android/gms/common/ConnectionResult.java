/* Stand-in for Google Play services' connection result (a sign-in service's data). */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	private final int mErrorCode;

	public ConnectionResult(int errorCode) {
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	/** This device has no sign-in screen that could resolve a failure. */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		// Always throws here; Play services starts the resolution's screen.
		throw new IntentSender.SendIntentException("no resolution on this device");
	}
}
