/*
 * Robolectric tests for the Dream activity, with a fresh activity launched before each test
 * through Start.launch and kept in the shared controller and dream fields. Each test drives the
 * screen with Start's helpers (button taps, key presses, lifecycle steps) and checks the ten
 * MediaPlayer shadows' states and each button's background resource.
 */
package com.telverix.dream;

import static com.telverix.dream.Start.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

	ActivityController<Dream> controller;
	Dream dream;

	@Before
	public void start() {
		controller = launch();
		dream = controller.get();
	}

	/**
	 * Used after the back key and after leaving the screen; it requires all ten players in the
	 * STOPPED state and the activity finishing.
	 */
	void assertAllStopped() throws Exception {
		for (int n = 1; n <= 10; n++) {
			assertEquals(State.STOPPED, shadowOf(sound(dream, n)).getState());
		}
		assertTrue(dream.isFinishing());
	}

	@Test
	public void launchLoadsTenLoopingSoundsOnNormalButtons() throws Exception {
		// Button n is checked against names[n - 1], since buttons count from 1 and the array from
		// 0.
		String[] names = "rain fire water insects irrigation storm heart aircon projector whitenoise".split(" ");
		for (int n = 1; n <= 10; n++) {
			assertEquals(names[n - 1], name(dream, n));
			assertTrue(sound(dream, n).isLooping());
			assertEquals(drawable(dream, "b" + n + "normal_bg"), background(dream, n));
		}
		// Only the tenth sound's volume is checked; a delta of 0 demands exactly 0.6 on each
		// channel.
		assertEquals(0.6f, shadowOf(sound(dream, 10)).getLeftVolume(), 0);
		assertEquals(0.6f, shadowOf(sound(dream, 10)).getRightVolume(), 0);
	}

	@Test
	public void tapPlaysThenRewindsAndPausesThenPlaysAgain() throws Exception {
		button(dream, 1).performClick();
		assertTrue(sound(dream, 1).isPlaying());
		assertEquals(R.drawable.b1active_bg, background(dream, 1));
		// Five seconds of main-looper time pass so any work posted with a delay by the first tap
		// runs before the second tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		button(dream, 1).performClick();
		// Work posted by the second tap runs here, before the pause state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.PAUSED, shadowOf(sound(dream, 1)).getState());
		// A position of 0 shows the second tap rewinds as well as pauses.
		assertEquals(0, sound(dream, 1).getCurrentPosition());
		assertEquals(R.drawable.b1normal_bg, background(dream, 1));

		button(dream, 1).performClick();
		assertTrue(sound(dream, 1).isPlaying());
		assertEquals(R.drawable.b1active_bg, background(dream, 1));
	}

	@Test
	public void eachButtonDrivesOnlyItsOwnSound() throws Exception {
		for (int n = 1; n <= 10; n++) {
			button(dream, n).performClick();
			for (int m = 1; m <= 10; m++) {
				// After tapping buttons 1 to n, exactly those play; with n = 3, sounds 1 to 3 play
				// on active backgrounds and 4 to 10 stay silent on normal ones.
				assertEquals(m <= n, sound(dream, m).isPlaying());
				assertEquals(drawable(dream, "b" + m + (m <= n ? "active_bg" : "normal_bg")), background(dream, m));
			}
		}
	}

	@Test
	public void backStopsEverySoundAndFinishesButOtherKeysDoNot() throws Exception {
		button(dream, 2).performClick();
		// Volume up must neither stop sound 2 nor finish the activity.
		press(dream, KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(sound(dream, 2).isPlaying());
		assertFalse(dream.isFinishing());

		press(dream, KeyEvent.KEYCODE_BACK);
		assertAllStopped();
	}

	@Test
	public void leavingTheScreenStopsEverySoundFinishesAndReleasesThem() throws Exception {
		button(dream, 3).performClick();
		// Pause then stop is the path of leaving the screen; destroy afterwards must move every
		// player to END.
		controller.pause().stop();
		assertAllStopped();
		controller.destroy();
		for (int n = 1; n <= 10; n++) {
			assertEquals(State.END, shadowOf(sound(dream, n)).getState());
		}
	}

	@Test
	public void rotationKeepsTheSameScreenAndItsSounds() throws Exception {
		button(dream, 4).performClick();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// assertSame shows the rotation did not rebuild the activity, so the playing sound
		// survives.
		assertSame(dream, controller.get());
		assertTrue(sound(dream, 4).isPlaying());
	}
}
