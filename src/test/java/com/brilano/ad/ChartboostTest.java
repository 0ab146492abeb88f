/*
 * Tests Chartboost interstitials as AdMob mediation reaches them. Requests go from
 * ChartBoostAdmobCustomEventInterstitial through ZenAdManager to a ZenAdSDKChartboost that is
 * registered on the activity before setup. The anonymous listener records, in order, what
 * mediation is told, and the Chartboost log shows which SDK calls were made. Together they check
 * that lifecycle calls are forwarded, that one cached ad answers repeated requests, how a shown ad
 * reacts to a click and the back key, what happens offline, and that foreign or destroyed custom
 * events get nothing.
 */
package com.brilano.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brilano.zensdk.ZenSDK;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.torreno.ad.ChartBoostAdmobCustomEventInterstitial;
import com.torreno.erasegame.ForestMania;
import com.torreno.erasegame.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartboostTest {
	/**
	 * Kept so tests can fire the adapter's Chartboost delegate callbacks, such as
	 * didClickInterstitial, by hand.
	 */
	private ZenAdSDKChartboost chartboost;
	/** What the mediation layer's listener was told, in order. */
	private final List<String> told = new ArrayList<String>();
	private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
		public void onReceivedAd() {
			told.add("onReceivedAd");
		}

		public void onFailedToReceiveAd() {
			told.add("onFailedToReceiveAd");
		}

		public void onPresentScreen() {
			told.add("onPresentScreen");
		}

		public void onDismissScreen() {
			told.add("onDismissScreen");
		}

		public void onLeaveApplication() {
			told.add("onLeaveApplication");
		}
	};

	/** A game that registers Chartboost before its onCreate. */
	private ActivityController<ForestMania> launch() {
		// The activity comes back unbuilt, so the adapter is built and registered before setup
		// runs onCreate through onResume; lifecycleReachesChartboost needs it to see that
		// onCreate.
		ActivityController<ForestMania> controller = Game.controller();
		chartboost = new ZenAdSDKChartboost(controller.get(), "cb-app", "cb-sig");
		ZenSDK.AddAdSDKs(Arrays.<ZenAdSDKAdapter>asList(chartboost));
		controller.setup();
		Game.idle();
		return controller;
	}

	private static CustomEventInterstitial request(CustomEventInterstitialListener listener) {
		CustomEventInterstitial custom = new ChartBoostAdmobCustomEventInterstitial();
		// The null activity and the "chartboost" label are never forwarded by the custom event, so
		// only the listener matters to the request.
		custom.requestInterstitialAd(listener, null, "chartboost", "", null);
		Game.idle();
		return custom;
	}

	@Test
	public void lifecycleReachesChartboost() {
		// pause adds no entry; the session is started right after onStart.
		launch().pause().stop().destroy();
		assertEquals(Arrays.asList("onCreate ForestMania cb-app cb-sig", "onStart ForestMania", "startSession",
				"onStop ForestMania", "onDestroy ForestMania"), Game.log("Chartboost"));
	}

	@Test
	public void requestCachesOnceThenAnswersAtOnce() {
		launch();
		request(listener);
		assertEquals(Arrays.asList("onReceivedAd"), told);
		// The second request is answered from the cached ad: onReceivedAd is told again, but
		// cacheInterstitial was called only once.
		request(listener);
		assertEquals(Arrays.asList("onReceivedAd", "onReceivedAd"), told);
		assertEquals(1, Game.log("Chartboost").stream().filter("cacheInterstitial"::equals).count());
	}

	@Test
	public void shownAdClosesWithTheBackKeyAndAClickLeavesTheApp() {
		ForestMania game = launch().get();
		request(listener).showInterstitial();
		// A click on the shown ad reaches mediation as onLeaveApplication.
		chartboost.didClickInterstitial("Default");
		// Chartboost takes the first back press to close the open ad, which tells mediation
		// onDismissScreen and leaves the activity running. The second press finds no ad open and
		// returns false.
		assertTrue(ZenSDK.onBackPressed());
		assertFalse(game.isFinishing());
		assertFalse(ZenSDK.onBackPressed());
		assertEquals(Arrays.asList("onReceivedAd", "onPresentScreen", "onLeaveApplication", "onDismissScreen"), told);
	}

	@Test
	public void offlineTheCacheFails() {
		ForestMania game = launch().get();
		// With no active network the cache fails, and mediation hears onFailedToReceiveAd instead
		// of onReceivedAd.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		request(listener);
		assertEquals(Arrays.asList("onFailedToReceiveAd"), told);
	}

	@Test
	public void otherCustomEventsAreIgnoredAndADestroyedOneHearsNoMore() {
		launch();
		// A custom event of another class goes through the same manager call, but no Chartboost
		// cache is started for it.
		new CustomEventInterstitial() {
			public void requestInterstitialAd(CustomEventInterstitialListener l, android.app.Activity a, String label,
					String server, Object extra) {
				ZenAdManager.getInstance().onRequestInterstitial(this, l);
			}

			public void showInterstitial() {
			}

			public void destroy() {
			}
		}.requestInterstitialAd(listener, null, "other", "", null);
		Game.idle();
		assertEquals(0, Game.log("Chartboost").stream().filter("cacheInterstitial"::equals).count());

		// Once destroyed, the custom event's listener hears nothing more, so the later click adds
		// nothing after onReceivedAd.
		request(listener).destroy();
		chartboost.didClickInterstitial("Default");
		assertEquals(Arrays.asList("onReceivedAd"), told);
	}
}
