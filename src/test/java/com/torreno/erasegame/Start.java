package com.torreno.erasegame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game on Robolectric and prints its log: mvn test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Sends the log to the console, so a run prints it.
		ShadowLog.stream = System.out;
		ActivityController<ForestMania> game = Game.controller().setup();
		Game.idle();
		// Tearing down also runs the pause, stop and destroy hooks and their logging.
		game.pause().stop().destroy();
	}
}
