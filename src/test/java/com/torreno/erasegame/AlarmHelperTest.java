/*
 * Checks, on Robolectric, how the game turns a map of local notifications into alarms: each key is
 * a delay in seconds and each value is the text. The helpers build these maps and read back every
 * scheduled alarm as whole seconds from now, sorted, so a test can compare one list string. The
 * first test also delivers a fired alarm's intent to the receiver the manifest declares, then
 * reads the notification that receiver shows.
 */
package com.torreno.erasegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {

	private static HashMap<String, String> notifications(String... keysAndTexts) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Arguments come as key and text pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException when the last key looks for its text.
		for (int i = 0; i < keysAndTexts.length; i += 2) {
			map.put(keysAndTexts[i], keysAndTexts[i + 1]);
		}
		return map;
	}

	private static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	/** Seconds from now of each scheduled alarm, in order. */
	private static List<Long> delays(Context context) {
		List<Long> delays = new ArrayList<Long>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(context).getScheduledAlarms()) {
			// Rounding absorbs the milliseconds between scheduling and this call: a trigger 59 998
			// ms ahead gives 59.998, which rounds to 60.
			delays.add(Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000.0));
		}
		// Sorting makes the result independent of HashMap order and of the alarm manager's order,
		// so alarms 3600 s and 60 s ahead always read [60, 3600].
		Collections.sort(delays);
		return delays;
	}

	@Test
	public void scheduledNotificationsReplaceTheLastSetAndShowWhenTheyFire() throws Exception {
		ForestMania game = Game.launch();
		ForestMania.scheduleLocalNotification(notifications("60", "Come back", "3600", "Lives are full"));
		assertEquals("[60, 3600]", delays(game).toString());

		ForestMania.scheduleLocalNotification(notifications("120", "Your forest misses you"));
		// Only the second set remains, so a new call cancels the alarms of the previous one.
		assertEquals("[120]", delays(game).toString());

		// the device delivers the alarm's broadcast to the receiver that the manifest declares
		Intent fired = shadowOf(alarms(game).getScheduledAlarms().get(0).operation).getSavedIntent();
		// Resolving through the package manager proves that a receiver is declared for this
		// intent, without naming its class here.
		ResolveInfo receiver = game.getPackageManager().queryBroadcastReceivers(fired, 0).get(0);
		((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
				.onReceive(game, fired);
		NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Forest Mania", shadowOf(shown).getContentTitle().toString());
		assertEquals("Your forest misses you", shadowOf(shown).getContentText().toString());
	}

	@Test
	public void oldSchedulingCancelsTheStoredAlarmsAndKeepsCountingIds() {
		ForestMania game = Game.launch();
		ForestMania.scheduleLocalNotification_Old(notifications("60", "Come back"));
		ForestMania.scheduleLocalNotification_Old(notifications("300", "Lives are full", "900", "A gift waits"));
		assertEquals("[300, 900]", delays(game).toString());
		// The "notify" preferences hold one key per stored alarm id; after the second call only
		// its two ids remain, and they are positive and consecutive.
		List<String> ids = new ArrayList<String>(game.getSharedPreferences("notify", 0).getAll().keySet());
		Collections.sort(ids);
		assertEquals(2, ids.size());
		assertTrue(Integer.parseInt(ids.get(0)) > 0);
		assertEquals(Integer.parseInt(ids.get(0)) + 1, Integer.parseInt(ids.get(1)));
	}

	@Test
	public void aKeyThatIsNotANumberEndsScheduling() {
		ForestMania game = Game.launch();
		// A LinkedHashMap fixes the order: 60 is scheduled, "soon" ends the loop, and 3600 is
		// never reached.
		LinkedHashMap<String, String> notifys = new LinkedHashMap<String, String>();
		notifys.put("60", "Come back");
		notifys.put("soon", "Lives are full");
		notifys.put("3600", "A gift waits");
		ForestMania.scheduleLocalNotification(notifys);
		assertEquals("[60]", delays(game).toString());
	}
}
