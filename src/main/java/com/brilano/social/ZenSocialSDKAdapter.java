/*
 * Lifecycle callbacks that a social SDK wrapper receives from the host Activity; ZenSocialManager
 * also implements them, so it can pass each call on to its adapters.
 */
package com.brilano.social;

import android.content.Intent;
import android.os.Bundle;

public interface ZenSocialSDKAdapter {

	public final static String TAG = "zensocial";

	public void onCreate(Bundle savedInstanceState);

	public void onDestroy();

	public void onStart();

	public void onStop();

	public void onPause();

	public void onResume();

	public void onActivityResult(int requestCode, int responseCode, Intent intent);

	public void onNewIntent(Intent intent);
	
}
