/*
 * Drives the AdMob channel through ZenSDKJNIBridge and checks two logs: the callbacks the native
 * side receives ("game") and the interstitial calls ("AdMob"). Each step is followed by Game.idle
 * so that the posted callbacks have run before the asserts. The expected entries can be traced
 * through AdController's loaded, waiting and failed branches.
 */
package com.brilano.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brilano.zensdk.ZenSDKJNIBridge;
import com.torreno.ad.AdControllerListener;
import com.torreno.erasegame.ForestMania;
import com.torreno.erasegame.Game;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobChannelTest {
	/**
	 * Entries the AdMob log writes for a load and for a show of the unit id that AppConfig sets.
	 */
	private static final String LOAD = "loadAd YOUR_ADMOB_UNITID";
	private static final String SHOW = "show YOUR_ADMOB_UNITID";

	@Test
	public void aLoadedAdShowsThenFinishesClosedAndTheNextOneLoads() {
		Game.launch();
		ZenSDKJNIBridge.LoadAD();
		Game.idle();
		// Flag 7 returns unchanged in both callbacks, and the final LOAD comes from
		// AdController.onAdClosed reloading after the close.
		ZenSDKJNIBridge.ShowAdByChannel("channel_admob", 7);
		Game.idle();
		assertEquals(Arrays.asList("DidAdShowed(\"channel_admob\", 7)",
				"DidAdFinished(\"channel_admob\", " + AdControllerListener.FINISH_TYPE_CLOSED + ", 7)"), Game.log("game"));
		assertEquals(Arrays.asList(LOAD, SHOW, LOAD), Game.log("AdMob"));
	}

	@Test
	public void showingWithNoAdLoadedFinishesNotReadyAndLoads() {
		Game.launch();
		// No LoadAD came first, so AdController.showAd takes its not-ready branch: it reports
		// FINISH_TYPE_NOT_READY at once and starts exactly one load.
		ZenSDKJNIBridge.ShowAdByChannel("channel_admob", 8);
		Game.idle();
		assertEquals(Arrays.asList("DidAdFinished(\"channel_admob\", " + AdControllerListener.FINISH_TYPE_NOT_READY + ", 8)"),
				Game.log("game"));
		assertEquals(Arrays.asList(LOAD), Game.log("AdMob"));
	}

	@Test
	public void showWhenReadyWaitsForTheLoadOrReportsItsFailure() {
		ForestMania game = Game.launch();
		// Nothing is loaded yet, so flag 9 is parked in mWaitingFlag and onAdLoaded shows it once
		// the load ends.
		ZenSDKJNIBridge.ShowAdWhenReady("channel_admob", 9);
		Game.idle();
		assertEquals(Arrays.asList("DidAdShowed(\"channel_admob\", 9)",
				"DidAdFinished(\"channel_admob\", " + AdControllerListener.FINISH_TYPE_CLOSED + ", 9)"), Game.log("game"));

		// From here on every load fails for lack of a network. The load started after flag 1
		// closes fails silently, because no flag is waiting.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ZenSDKJNIBridge.ShowAdByChannel("channel_admob", 1); // shows the ad loaded after the last one closed
		Game.idle();
		// No ad is loaded and none is loading, so this request waits on a new load; that load
		// fails, and onAdFailedToLoad reports FINISH_TYPE_FAILED for flag 9.
		ZenSDKJNIBridge.ShowAdWhenReady("channel_admob", 9);
		Game.idle();
		// Entries 0 and 1 are flag 9's show and close, and 2 and 3 are flag 1's, so the failure is
		// the fifth and final entry.
		assertEquals("DidAdFinished(\"channel_admob\", " + AdControllerListener.FINISH_TYPE_FAILED + ", 9)",
				Game.log("game").get(4));
		assertEquals(5, Game.log("game").size());
	}

	@Test
	public void anUnknownChannelIsOnlyLogged() {
		Game.launch();
		// ZenSDK logs the request and the unknown channel for both calls, and neither AdMob nor
		// the game hears anything.
		ZenSDKJNIBridge.ShowAdByChannel("channel_none", 3);
		ZenSDKJNIBridge.ShowAdWhenReady("channel_none", 3);
		Game.idle();
		assertEquals(Arrays.asList("Show Ad By Channel channel_none with flag 3", "Channel channel_none does not exist!",
				"ShowAdWhenReady Ad By Channel channel_none with flag 3", "Channel channel_none does not exist!"),
				Game.log("ZenSDK"));
		assertEquals(Collections.emptyList(), Game.log("AdMob"));
		assertEquals(Collections.emptyList(), Game.log("game"));
	}
}
