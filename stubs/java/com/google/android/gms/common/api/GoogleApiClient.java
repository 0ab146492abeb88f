/*
 * Stand-in for Google Play services' API client (a sign-in service, not reached here). Connecting
 * answers on the main looper: it succeeds only while the device holds a signed-in account
 * (Plus.putAccount), else it fails with SIGN_IN_REQUIRED.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(android.os.Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final ConnectionCallbacks mCallbacks;
		private final OnConnectionFailedListener mFailedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		/**
		 * The api is ignored here, so any built client connects the same way; the real builder
		 * adds each API to the client.
		 */
		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks, mFailedListener);
		}
	}

	private static final String TAG = "GooglePlus";
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private boolean mConnecting;
	private boolean mConnected;

	private GoogleApiClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	public void connect() {
		Log.i(TAG, "connect");
		mConnecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!mConnecting) {
					return;
				}
				mConnecting = false;
				// Success rests only on Plus.putAccount. The real client reaches Google Play
				// services and can fail for other reasons.
				mConnected = Plus.hasAccount();
				if (mConnected) {
					mCallbacks.onConnected(null);
				} else {
					mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
				}
			}
		});
	}

	public void disconnect() {
		Log.i(TAG, "disconnect");
		mConnecting = false;
		mConnected = false;
	}

	public boolean isConnecting() {
		return mConnecting;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
