/* Stand-in for AdMob mediation's custom interstitial event (an ad service's interface). */
package com.google.ads.mediation.customevent;

import android.app.Activity;

public interface CustomEventInterstitial {
	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
			String serverParameter, Object customEventExtra);

	void showInterstitial();

	void destroy();
}
