package com.torreno.erasegame;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

/**
 * Sets local notifications as alarms. Each alarm is a broadcast to AlarmReceiver keyed by its id,
 * so the same id replaces or cancels it.
 */
public class AlarmHelper {
	private static final String CHANNEL_ID = "local_notifications";
	private Context mContext;
	private AlarmManager mAlarmManager;

	public AlarmHelper(Context context) {
		mContext = context;
		mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * The id is the request code; FLAG_UPDATE_CURRENT puts the new extras on an existing intent
	 * with that id. An id that is not an int throws NumberFormatException. Android 12 and later
	 * require FLAG_IMMUTABLE or FLAG_MUTABLE.
	 */
	private PendingIntent alarmIntent(String id, Intent intent) {
		return PendingIntent.getBroadcast(mContext, Integer.parseInt(id), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Fires at when, and every day after it when repeatDaily is set.
	 */
	public void addAlarm(boolean repeatDaily, String title, String message, String ticker, String id, Calendar when) {
		// AlarmReceiver reads these extras. "id" becomes the notification id, so a later alarm
		// with the same id replaces its notification.
		Intent intent = new Intent(mContext, AlarmReceiver.class);
		intent.putExtra("id", Integer.parseInt(id));
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("ticker", ticker);
		PendingIntent pending = alarmIntent(id, intent);
		// when is wall-clock time and wakes the device; a time already past fires at once.
		if (repeatDaily)
			mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
		else
			mAlarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pending);
	}

	/**
	 * Cancels the alarm of each id that is a key in the given preferences.
	 */
	public void cancelAll(SharedPreferences preferences) {
		// Only the keys are used. Cancel matches on request code and receiver, not extras, so a
		// bare intent is enough.
		for (String id : preferences.getAll().keySet()) {
			mAlarmManager.cancel(alarmIntent(id, new Intent(mContext, AlarmReceiver.class)));
		}
	}

	private SharedPreferences scheduled() {
		return mContext.getSharedPreferences("scheduled_notifications", 0);
	}

	public void scheduleNotification(String title, String message, String ticker, Calendar when, int id) {
		addAlarm(false, title, message, ticker, String.valueOf(id), when);
		// The id is stored so unScheduleNotification can cancel it; the message value is never
		// read back.
		scheduled().edit().putString(String.valueOf(id), message).commit();
	}

	/**
	 * Cancels every alarm that scheduleNotification set.
	 */
	public void unScheduleNotification() {
		// Cancels before clearing, since clearing first would leave no ids to cancel.
		cancelAll(scheduled());
		scheduled().edit().clear().commit();
	}

	/**
	 * Posts the notification of an alarm when it fires.
	 */
	public static class AlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			String title = intent.getStringExtra("title");
			Notification.Builder builder;
			// Android 8 and later need a channel; creating one with the same id again keeps a
			// single channel.
			if (Build.VERSION.SDK_INT >= 26) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, CHANNEL_ID);
			} else {
				builder = new Notification.Builder(context);
			}
			builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
					.setContentTitle(title)
					.setContentText(intent.getStringExtra("message"))
					.setTicker(intent.getStringExtra("ticker"));
			// A missing id gives notification id 0.
			manager.notify(intent.getIntExtra("id", 0), builder.build());
		}
	}
}
