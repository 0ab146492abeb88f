/*
 * Tests the tracking providers by calling ZenSDKJNIBridge's tracking entry points and reading the
 * log each provider writes: Flurry, MobileAppTracker, Nanigans and AdX. Calls whose work runs on
 * new threads are wrapped in joined, which waits for the threads that started during the call.
 * Providers are registered on the unbuilt activity so that its lifecycle reaches them. The last
 * test checks that ZenTrackingManager and TrackingManager pass each call to every registered
 * provider in registration order, duplicates included.
 */
package com.brilano.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.brilano.zensdk.ZenSDK;
import com.brilano.zensdk.ZenSDKJNIBridge;
import com.torreno.erasegame.ForestMania;
import com.torreno.erasegame.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	/** Runs the call, then joins the threads that it started. */
	private static void joined(Runnable call) throws InterruptedException {
		// A thread that starts and ends inside the call is simply absent from the second snapshot,
		// and joining it would return at once anyway.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		call.run();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only threads with default names such as Thread-3 are joined, which skips runtime and
			// test-runner threads; each join waits at most ten seconds.
			if (!before.contains(thread) && thread.getName().matches("Thread-\\d+")) {
				thread.join(10000);
			}
		}
	}

	private static HashMap<String, String> map(String... keysAndValues) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Pairs the arguments up as key and value; an odd count throws at the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** Launches the game with the three other providers registered before its onCreate. */
	private static void launchWithAllProviders() throws InterruptedException {
		final ActivityController<ForestMania> controller = Game.controller();
		Context context = RuntimeEnvironment.getApplication();
		// This device id later shows up as user=android-7 in MAT's actions and as the id in the
		// Nanigans level event.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
		ZenSDK.AddTrackingProviders(Arrays.<ITrackingProvider>asList(
				new MATTrackingProvider(context, controller.get(), "mat-ad", "mat-key", false),
				new NanigansTrackingProvider(context, 42, "fb-app", "player-1", false),
				new ADXTrackingProvider(context, controller.get(), false)));
		joined(new Runnable() {
			public void run() {
				// setup runs the activity from onCreate through onResume, and joined waits for any
				// threads the providers start during it.
				controller.setup();
				Game.idle();
			}
		});
	}

	@Test
	public void flurryLogsACommonEventWithItsWholeMap() {
		Game.launch();
		ZenSDKJNIBridge.TrackEvent("level_up", map("level", "3"));
		// Index 1: exactly one Flurry entry comes from launch, and then the event is logged with
		// its whole parameter map.
		assertEquals("logEvent level_up {level=3}", Game.log("Flurry").get(1));
	}

	@Test
	public void matMeasuresSessionsLoginPurchaseAndLevel() throws InterruptedException {
		launchWithAllProviders();
		List<String> mat = Game.log("MobileAppTracker");
		assertTrue(mat.contains("measureSession"));
		// The advertising id must have the 36-character hyphenated hex form, with limited tracking
		// off.
		assertTrue(mat.toString().matches(".*setGoogleAdvertisingId [0-9a-f-]{36} limited=false.*"));
		// MAT hears setExistingUser only from the explicit call at the end of this test.
		assertFalse(mat.toString().contains("setExistingUser"));

		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEventLogin("fb-9");
			}
		});
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEventPurchase("fb-9", "gold_100", "T-1", 4.99f, "USD");
			}
		});
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEventLevel("fb-9", "3");
			}
		});
		ZenTrackingManager.getInstance().setExistingUser(true);
		mat = Game.log("MobileAppTracker");
		// The last four MAT entries: login carries attribute1 null; the purchase has quantity 1,
		// with price, total and revenue all 4.99; level 3 becomes the action level3_achieved with
		// attribute1 3.
		assertEquals(Arrays.asList(
				"measureAction login user=android-7 facebook=fb-9 attribute1=null",
				"measureAction purchase user=android-7 facebook=fb-9 item=gold_100 x1 @4.99 =4.99 revenue=4.99 currency=USD ref=T-1",
				"measureAction level3_achieved user=android-7 facebook=fb-9 attribute1=3",
				"setExistingUser true"),
				mat.subList(mat.size() - 4, mat.size()));
	}

	@Test
	public void nanigansTracksLaunchesPurchaseInCentsAndLevel() throws InterruptedException {
		launchWithAllProviders();
		assertEquals(Arrays.asList("onApplicationCreate facebook=fb-app app=42", "setUserId player-1",
				"trackAppLaunch", "trackAppLaunch"), Game.log("Nanigans"));
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEventPurchase("fb-9", "gold_100", "T-1", 4.99f, "USD");
			}
		});
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEventLevel("fb-9", "3");
			}
		});
		List<String> nanigans = Game.log("Nanigans");
		// Launch leaves four Nanigans entries, so these two start at index 4. The price goes in
		// cents, 4.99 becoming 499.00 with quantity 1.0, and the level event carries the device
		// id.
		assertEquals(Arrays.asList("trackPurchase 499.00 gold_100 x1.0", "trackNanigansEvent USER level3_achieved android-7"),
				nanigans.subList(4, 6));

		// A provider built with the debug flag true turns Nanigans debug on in onCreate, here with
		// a null Bundle.
		new NanigansTrackingProvider(RuntimeEnvironment.getApplication(), 42, "fb-app", "player-1", true).onCreate(null);
		assertTrue(Game.log("Nanigans").contains("setDebug true"));
	}

	@Test
	public void adxSendsOnlyTheTwoParametersOfACommonEvent() throws InterruptedException {
		launchWithAllProviders();
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEvent("bonus", map("param1", "chest", "param2", "gold", "extra", "x"));
			}
		});
		joined(new Runnable() {
			public void run() {
				ZenSDKJNIBridge.TrackEvent("nothing", null);
			}
		});
		// Only param1 and param2 go to AdX, as data and currency; the extra key is dropped, and
		// the event with a null map logs nothing.
		assertEquals(Arrays.asList("connect existingUser=false", "event bonus data=chest currency=gold"), Game.log("AdX"));
	}

	@Test
	public void managersCallEveryProviderInOrderAndTwiceWhenRegisteredTwice() {
		// The activity is never set up, so only the explicit manager calls below reach the
		// providers.
		Activity game = Game.controller().get();
		Context context = RuntimeEnvironment.getApplication();
		FlurryTrackingProvider flurry = new FlurryTrackingProvider(context, "key");
		// flurry is listed twice, so each common event reaches it twice.
		ZenSDK.AddTrackingProviders(Arrays.<ITrackingProvider>asList(
				new MATTrackingProvider(context, game, "mat-ad", "mat-key", false),
				new NanigansTrackingProvider(context, 42, "fb-app", "player-1", false), flurry, flurry));
		ZenTrackingManager.getInstance().onResume();
		ZenTrackingManager.getInstance().onEventCommon("tap", map());
		TrackingManager.getInstance().RegisterTrackingProvider(flurry);
		// TrackingManager also keeps a duplicate registration, which doubles the swipe event.
		TrackingManager.getInstance().RegisterTrackingProvider(flurry);
		TrackingManager.getInstance().onEventCommon("swipe", map());

		List<String> calls = new ArrayList<String>();
		// Keeps only the log lines of these calls, in the order the providers wrote them.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.matches("measureSession|trackAppLaunch|logEvent .*")) {
				calls.add(item.msg);
			}
		}
		// onResume gives MAT one session and Nanigans one launch, while Flurry logs each event
		// twice.
		assertEquals(Arrays.asList("measureSession", "trackAppLaunch", "logEvent tap {}", "logEvent tap {}",
				"logEvent swipe {}", "logEvent swipe {}"), calls);
	}
}
