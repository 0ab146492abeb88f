/*
 * Small working replacement for the AppRater library (not served by any registry): it counts the
 * game's launches and, once the game has been used long enough, asks the player to rate it in the
 * store.
 */
package org.codechimp.apprater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {
	public static final int DAYS_UNTIL_PROMPT = 3;
	public static final int LAUNCHES_UNTIL_PROMPT = 7;
	private static final String PREFERENCES = "apprater";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String FIRST_LAUNCH = "date_firstlaunch";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String MARKET_URL = "market_url";

	/**
	 * Counts a launch; past both thresholds, and unless the player declined, shows the rate dialog.
	 */
	public static void app_launched(Context context, String marketUrl) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, 0);
		prefs.edit().putString(MARKET_URL, marketUrl).commit();
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		long launches = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong(LAUNCH_COUNT, launches).putLong(FIRST_LAUNCH, firstLaunch).commit();
		if (launches >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000
				&& context instanceof Activity) {
			showRateDialog((Activity) context);
		}
	}

	public static void showRateDialog(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(PREFERENCES, 0);
		new AlertDialog.Builder(activity)
				.setTitle("Rate this game")
				.setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
						rateDirectly(activity);
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().remove(LAUNCH_COUNT).remove(FIRST_LAUNCH).commit();
					}
				})
				.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				})
				.show();
	}

	/** Opens the store page that the last launch gave. */
	public static void rateDirectly(Activity activity) {
		String url = activity.getSharedPreferences(PREFERENCES, 0).getString(MARKET_URL, null);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
