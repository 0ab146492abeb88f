/*
 * Checks the app rating prompt across repeated launches within one test; AppRater keeps its launch
 * count and first-launch date in the "apprater" preferences between launches. launchOnce can
 * backdate the first launch by AppRater.DAYS_UNTIL_PROMPT days, which satisfies the day rule from
 * the next launch on. It returns the dialog that the launch itself produced.
 */
package com.torreno.erasegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.codechimp.apprater.AppRater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

	/** Launches the game once; returns the rate dialog that launch showed, or null. */
	private static AlertDialog launchOnce(boolean daysHavePassed) {
		// Clearing the shadow's latest dialog first means a non-null result comes from this launch
		// and not from an earlier one.
		ShadowAlertDialog.reset();
		ForestMania game = Game.launch();
		if (daysHavePassed) {
			// The date is written after the launch has already checked it, so it takes effect from
			// the following launch; commit() writes synchronously, so that launch reads the new
			// date.
			game.getSharedPreferences("apprater", 0).edit().putLong("date_firstlaunch",
					System.currentTimeMillis() - AppRater.DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000).commit();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void launchesPromptOnceUsedLongEnoughUntilDeclined() {
		for (int i = 0; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			assertNull("too early", launchOnce(false));
		}
		// This launch only sets the date; the prompt shows on the launch after it.
		launchOnce(true);
		AlertDialog prompt = launchOnce(true);
		assertNotNull(prompt);

		// "Later" restarts the count: LAUNCHES_UNTIL_PROMPT - 1 more launches pass without a
		// prompt, and the next one shows it again.
		click(prompt, AlertDialog.BUTTON_NEUTRAL); // Later
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			assertNull("waits again", launchOnce(true));
		}
		prompt = launchOnce(true);
		assertNotNull(prompt);

		click(prompt, AlertDialog.BUTTON_NEGATIVE); // No thanks
		// After "No thanks" the prompt never returns, even with the days passed.
		for (int i = 0; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			assertNull("declined", launchOnce(true));
		}
	}

	@Test
	public void rateAppAsksOrOpensTheStorePage() {
		ForestMania game = Game.launch();
		// With false the app asks first through the dialog; with true it goes straight to the
		// store page and shows no dialog.
		ForestMania.rateApp(false);
		Game.idle();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(prompt, AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.torreno.erasegame", store.getDataString());

		ShadowAlertDialog.reset();
		ForestMania.rateApp(true);
		Game.idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("market://details?id=com.torreno.erasegame", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void amazonStorePage() {
		// The Amazon generator builds a web link from the package name instead of a market: URI.
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.torreno.erasegame",
				new ParamConfig.MarketUrlGenAmazon().getUrl("com.torreno.erasegame"));
	}
}
