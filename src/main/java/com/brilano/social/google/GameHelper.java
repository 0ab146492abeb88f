package com.brilano.social.google;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

/**
 * Signs the player in to Google through a GoogleApiClient with the APIs of the requested clients,
 * and tells its listener how sign-in ended.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/**
	 * A bit flag. setup adds Plus.API only when this bit is set in requestedClients, so 2 and 3
	 * include it and 1 does not.
	 */
	public static final int CLIENT_PLUS = 2;
	/** Request code of the activity that resolves a failed sign-in. */
	public static final int RC_RESOLVE = 9001;
	private static final String TAG = "GameHelper";

	private Activity mActivity;
	private int mRequestedClients;
	private GoogleApiClient mApiClient;
	private GameHelperListener mListener;
	/** Whether onStart connects; a sign-out clears it until the player signs in again. */
	private boolean mConnectOnStart = true;
	/** Whether the player asked for this sign-in, so a failure may be resolved with their help. */
	private boolean mUserInitiated = false;

	public GameHelper(Activity activity, int requestedClients) {
		mActivity = activity;
		mRequestedClients = requestedClients;
	}

	/**
	 * Must run before any other method, because mApiClient stays null until it does.
	 */
	public void setup(GameHelperListener listener) {
		mListener = listener;
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
		if ((mRequestedClients & CLIENT_PLUS) != 0) {
			builder.addApi(Plus.API);
		}
		mApiClient = builder.build();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void onStart(Activity activity) {
		// Keeps the newest activity, so a resolution starts from the one now in front.
		mActivity = activity;
		if (mConnectOnStart) {
			mApiClient.connect();
		}
	}

	public void onStop() {
		mApiClient.disconnect();
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public boolean isConnecting() {
		return mApiClient.isConnecting();
	}

	public void beginUserInitiatedSignIn() {
		mConnectOnStart = true;
		mUserInitiated = true;
		mApiClient.connect();
	}

	public void signOut() {
		mConnectOnStart = false;
		mApiClient.disconnect();
	}

	/**
	 * Other request codes are left to their own handlers. After RESULT_OK it connects again; any
	 * other result ends as a failed sign-in.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_RESOLVE) {
			return;
		}
		if (responseCode == Activity.RESULT_OK) {
			mApiClient.connect();
		} else {
			mListener.onSignInFailed();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Cleared here too, so a later automatic connect that fails is not resolved through the
		// player.
		mUserInitiated = false;
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.d(TAG, "Sign-in failed: " + result.getErrorCode());
		// Only a sign-in the player asked for opens a resolution screen; a connect from onStart
		// fails quietly. The flag is cleared first, so each attempt is resolved at most once.
		boolean resolve = mUserInitiated && result.hasResolution();
		mUserInitiated = false;
		if (resolve) {
			try {
				result.startResolutionForResult(mActivity, RC_RESOLVE);
				// The outcome arrives later through onActivityResult.
				return;
			} catch (IntentSender.SendIntentException e) {
				Log.e(TAG, "Sign-in resolution failed to start");
			}
		}
		mListener.onSignInFailed();
	}
}
