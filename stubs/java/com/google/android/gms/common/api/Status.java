/* Stand-in for a Google Play services call's status. */
package com.google.android.gms.common.api;

public class Status {
	public static final int SUCCESS = 0;
	public static final int NETWORK_ERROR = 7;
	private final int mStatusCode;

	public Status(int statusCode) {
		mStatusCode = statusCode;
	}

	public boolean isSuccess() {
		return mStatusCode <= SUCCESS;
	}
}
