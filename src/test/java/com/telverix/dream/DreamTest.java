package com.telverix.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

	ActivityController<Dream> controller;
	Dream dream;

	@Before
	public void launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(Dream.class).setup();
		dream = controller.get();
	}

	MediaPlayer sound(int n) throws Exception {
		return Start.sound(dream, n);
	}

	View button(int n) {
		return Start.button(dream, "button" + n);
	}

	int background(int n) {
		return shadowOf(button(n).getBackground()).getCreatedFromResId();
	}

	int drawable(String name) {
		return dream.getResources().getIdentifier(name, "drawable", dream.getPackageName());
	}

	void press(int key) {
		dream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		dream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
	}

	void assertAllStopped() throws Exception {
		for (int n = 1; n <= 10; n++) {
			assertEquals(State.STOPPED, shadowOf(sound(n)).getState());
		}
		assertTrue(dream.isFinishing());
	}

	@Test
	public void launchLoadsTenLoopingSoundsOnNormalButtons() throws Exception {
		String[] names = "rain fire water insects irrigation storm heart aircon projector whitenoise".split(" ");
		for (int n = 1; n <= 10; n++) {
			assertEquals(names[n - 1], Start.name(dream, n));
			assertTrue(sound(n).isLooping());
			assertEquals(drawable("b" + n + "normal_bg"), background(n));
		}
		assertEquals(0.6f, shadowOf(sound(10)).getLeftVolume(), 0);
		assertEquals(0.6f, shadowOf(sound(10)).getRightVolume(), 0);
	}

	@Test
	public void tapPlaysThenRewindsAndPausesThenPlaysAgain() throws Exception {
		button(1).performClick();
		assertTrue(sound(1).isPlaying());
		assertEquals(R.drawable.b1active_bg, background(1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		button(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.PAUSED, shadowOf(sound(1)).getState());
		assertEquals(0, sound(1).getCurrentPosition());
		assertEquals(R.drawable.b1normal_bg, background(1));

		button(1).performClick();
		assertTrue(sound(1).isPlaying());
		assertEquals(R.drawable.b1active_bg, background(1));
	}

	@Test
	public void eachButtonDrivesOnlyItsOwnSound() throws Exception {
		for (int n = 1; n <= 10; n++) {
			button(n).performClick();
			for (int m = 1; m <= 10; m++) {
				assertEquals(m <= n, sound(m).isPlaying());
				assertEquals(drawable("b" + m + (m <= n ? "active_bg" : "normal_bg")), background(m));
			}
		}
	}

	@Test
	public void backStopsEverySoundAndFinishesButOtherKeysDoNot() throws Exception {
		button(2).performClick();
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(sound(2).isPlaying());
		assertFalse(dream.isFinishing());

		press(KeyEvent.KEYCODE_BACK);
		assertAllStopped();
	}

	@Test
	public void leavingTheScreenStopsEverySoundAndFinishes() throws Exception {
		button(3).performClick();
		controller.pause().stop();
		assertAllStopped();
	}

	@Test
	public void rotationKeepsTheSameScreenAndItsSounds() throws Exception {
		button(4).performClick();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(dream, controller.get());
		assertTrue(sound(4).isPlaying());
	}
}
