package com.torreno.erasegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches the game on Robolectric's device as a phone would, and reads what it logged. */
public class Game {
	/** The process-wide singletons, emptied before each launch as a new process has them. */
	private static final String[][] SINGLETONS = {
			{ "com.brilano.social.ZenSocialManager", "mInstance" },
			{ "com.brilano.ad.ZenAdManager", "mInstance" },
			{ "com.brilano.thirdparty.ZenTrackingManager", "mInstance" },
			{ "com.brilano.social.google.GooglePlusSocial", "mInstance" },
			{ "com.brilano.social.weibo.sina.SinaWeiboSocial", "s_instance" },
			{ "com.chartboost.sdk.Chartboost", "sInstance" } };

	/** The game's activity, not yet created, on a device that signs the app as a phone does. */
	public static ActivityController<ForestMania> controller() {
		try {
			// Static fields are set to null so each launch builds fresh instances. Otherwise a
			// later launch in the same JVM reuses objects tied to an earlier activity.
			for (String[] singleton : SINGLETONS) {
				Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			// A renamed class or field fails at once instead of letting state carry over between
			// launches.
			throw new AssertionError(e);
		}
		Application app = RuntimeEnvironment.getApplication();
		// Set before the activity is created, so its create step sees this signature.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("0102") };
		return Robolectric.buildActivity(ForestMania.class);
	}

	/** Creates, starts and resumes the game and runs its posted work. */
	public static ForestMania launch() {
		// setup() runs create, start, postCreate and resume.
		ForestMania game = controller().setup().get();
		idle();
		return game;
	}

	public static void idle() {
		// Work posted to the main looper waits until this runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under a tag, oldest first. */
	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
