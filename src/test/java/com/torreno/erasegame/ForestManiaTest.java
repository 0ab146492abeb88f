/*
 * Launches the game activity on Robolectric and checks its static entry points through what they
 * leave behind: log lines from the stubbed SDKs, alert dialogs, started intents and device values.
 * Each test begins with Game.launch or Game.controller, which empty the SDK singletons first.
 * Tests idle the main looper after a call that may post work, before they look for a dialog or an
 * intent.
 */
package com.torreno.erasegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.brilano.zensdk.ZenSDKJNIBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ForestManiaTest {

	@Test
	public void launchRegistersTheSdksAndTheLifecycleReachesThem() {
		// setup() creates, starts and resumes the activity; the controller is kept so the test can
		// later drive pause, stop and destroy.
		ActivityController<ForestMania> controller = Game.controller().setup();
		Game.idle();
		assertTrue(Game.log("erasegame").contains("Game is running in sandbox mode"));
		assertTrue(Game.log("erasegame").contains("ZenSDK.Initialize"));
		assertTrue(Game.log("admanager").contains("Register AdChannel channel_admob"));
		assertTrue(Game.log("AppLovin").contains("initializeSdk com.torreno.erasegame"));
		// Launch makes exactly one Flurry call: the session start with the placeholder key.
		assertEquals("[onStartSession YOUR_FLURRY_KEY]", Game.log("Flurry").toString());
		assertTrue(Game.log("Facebook").contains("activateApp YOUR_FACEBOOK_APP_ID"));

		controller.pause().stop().destroy();
		// Tearing down the activity adds only the session end, so pause, stop and destroy make no
		// other Flurry call.
		assertEquals("[onStartSession YOUR_FLURRY_KEY, onEndSession]", Game.log("Flurry").toString());
	}

	@Test
	public void backKeyFinishesTheGameWhenNoAdTakesIt() {
		ForestMania game = Game.launch();
		game.onBackPressed();
		// No interstitial was shown, so nothing takes the back key and the activity finishes.
		assertTrue(game.isFinishing());
	}

	@Test
	public void updatePromptOpensTheStoreOrLaunchesTheInstalledGame() {
		ForestMania game = Game.launch();
		// A package other than the game's own brings up the update prompt; while that package is
		// not installed, OK opens the given market link.
		ForestMania.handleTransferUpdate("market://details?id=com.other.game", "com.other.game");
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update available", shadowOf(dialog).getTitle().toString());
		assertEquals("A new version of Forest Mania is available. Update now?", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=com.other.game", opened.getDataString());

		// Registering a launcher activity makes the other package look installed, so OK on the
		// same prompt now starts that app instead of the store.
		ComponentName other = new ComponentName("com.other.game", "com.other.game.Main");
		shadowOf(game.getPackageManager()).addActivityIfNotPresent(other);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(game.getPackageManager()).addIntentFilterForActivity(other, launcher);
		ForestMania.handleTransferUpdate("market://details?id=com.other.game", "com.other.game");
		Game.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertEquals(other, shadowOf(game).getNextStartedActivity().getComponent());
	}

	@Test
	public void noUpdatePromptForTheGamesOwnPackageAndUrlsOpenInAViewer() {
		ForestMania game = Game.launch();
		// The game's own package gets no prompt at all.
		ForestMania.handleTransferUpdate("market://details?id=com.torreno.erasegame", "com.torreno.erasegame");
		Game.idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ForestMania.goUpdate("http://example.com/update");
		ForestMania.openUrl("http://example.com/news");
		ForestMania.showWebview("http://example.com/help");
		// the latest first
		for (String url : new String[] { "http://example.com/help", "http://example.com/news", "http://example.com/update" }) {
			Intent intent = shadowOf(game).getNextStartedActivity();
			// Each of the three calls starts an ACTION_VIEW intent for its URL, so showWebview
			// also hands its page to an outside viewer.
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
	}

	@Test
	public void contactUsWritesAFeedbackMail() {
		ForestMania game = Game.launch();
		// The subject carries the tag and the version, and the body carries the nick name and the
		// version; the user id u42 appears in neither.
		ForestMania.contactUS("help@example.com", "u42", "Robin", "1.2", "FM");
		Intent mail = shadowOf(game).getNextStartedActivity();
		assertEquals("mailto:help@example.com", mail.getDataString());
		assertEquals("[FM]Forest Mania(1.2) Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Nick name: Robin\nCurrent Version: 1.2", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void deviceAndUtilityCalls() {
		ForestMania game = Game.launch();
		// Setting ANDROID_ID in Robolectric's secure settings shows that both the game and the JNI
		// bridge read that same value.
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", ForestMania.androidId());
		assertEquals("a1b2c3", ZenSDKJNIBridge.GetAndroidId());
		assertEquals("com.torreno.erasegame", ForestMania.getAppPackageName());
		assertEquals(Build.VERSION.SDK_INT, ForestMania.getAndroidVersion());
		assertEquals("naver", ForestMania.getIAPPlatform());
		// Moving Robolectric's clock ahead by 5 s checks that getSysUpTime follows elapsed real
		// time in whole seconds, truncated by integer division.
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		assertEquals(SystemClock.elapsedRealtime() / 1000, ForestMania.getSysUpTime());
		// The pattern is a lower-case random UUID of version 4.
		assertTrue(ForestMania.generateGUID().matches("[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[0-9a-f]{4}-[0-9a-f]{12}"));
		// Each pair of hex digits becomes one character: 41 gives A and 42 gives B.
		assertEquals("AB", ForestMania.FromHexString("4142"));
		try {
			// A lone last digit is expected to throw StringIndexOutOfBoundsException; it is not
			// dropped or padded.
			ForestMania.FromHexString("414");
			fail("an odd length throws");
		} catch (StringIndexOutOfBoundsException expected) {
		}
		assertEquals("Android", ZenSDKJNIBridge.GetOSType());
		assertEquals(Build.VERSION.RELEASE, ZenSDKJNIBridge.GetOSVersion());
		// Robolectric's default locale is US English, so the language name comes out as English.
		assertEquals("English", ZenSDKJNIBridge.GetLanguage());
	}
}
