/*
 * Robolectric harness and helper library at once: run launches Dream, prints the loaded sounds,
 * applies each word of the presses property in order, reports after each, then draws the final
 * screen to a PNG. Each helper finds button n through the id name buttonN and its player through
 * Dream's field buttonNSound, so DreamTest and run both rely on Dream keeping those names. Call
 * launch before any other helper, since it installs the media info that lets the shadow players
 * play.
 */
package com.telverix.dream;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: Robolectric is the host that loads Dream here, as the launcher would. Presses come
 * from -Dpresses: a number taps that button, back presses the back key, home leaves the screen,
 * rotate turns the phone, any other word is sent as that key. Not a test: surefire's default
 * names leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		ActivityController<Dream> controller = launch();
		Dream launched = controller.get();
		List<String> loaded = new ArrayList<>();
		for (int n = 1; n <= 10; n++) {
			// Each entry is the sound's resource name, followed by " looping" when the player
			// loops.
			loaded.add(name(launched, n) + (sound(launched, n).isLooping() ? " looping" : ""));
		}
		System.out.println("launch: " + loaded + ", whitenoise volume " + shadowOf(sound(launched, 10)).getLeftVolume());
		report("launch", launched);
		boolean land = false;
		// With no presses given, the split yields one empty word, which matches no branch but is
		// still reported with an empty label.
		for (String press : System.getProperty("presses", "").trim().split("\\s+")) {
			// The activity is fetched again on each press, so that if rotation ever rebuilt it,
			// the new one is the one driven.
			Dream dream = controller.get();
			if (press.matches("\\d+")) {
				button(dream, Integer.parseInt(press)).performClick();
			} else if (press.equals("home")) {
				controller.pause().stop();
			} else if (press.equals("rotate")) {
				// land flips on each rotate, so the first turn goes to landscape and the next back
				// to portrait.
				RuntimeEnvironment.setQualifiers((land = !land) ? "+land" : "+port");
				controller.configurationChange();
			} else if (!press.isEmpty()) {
				// Other words become key names, so back maps to KEYCODE_BACK and volume_up to
				// KEYCODE_VOLUME_UP.
				press(dream, KeyEvent.keyCodeFromString("KEYCODE_" + press.toUpperCase()));
			}
			report(press, controller.get());
		}
		// Pending main-looper work runs before drawing, so the picture matches the last report.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = controller.get().getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; native graphics mode makes the draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target directory must exist there.
		try (FileOutputStream out = new FileOutputStream("target/dream.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/dream.png");
	}

	/** Starts Dream as the launcher would; Robolectric plays only sources it is told a length for. */
	static ActivityController<Dream> launch() {
		// Every source is described as 60000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// setup carries the activity through creation up to resumed and visible, as a launch does.
		return Robolectric.buildActivity(Dream.class).setup();
	}

	static View button(Dream dream, int n) {
		return dream.findViewById(dream.getResources().getIdentifier("button" + n, "id", dream.getPackageName()));
	}

	static int background(Dream dream, int n) {
		// The resource id the background drawable was created from, compared with the ids from
		// drawable.
		return shadowOf(button(dream, n).getBackground()).getCreatedFromResId();
	}

	static int drawable(Dream dream, String name) {
		return dream.getResources().getIdentifier(name, "drawable", dream.getPackageName());
	}

	static void press(Dream dream, int key) {
		// A down event followed by an up event, as one real key press sends.
		dream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		dream.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
	}

	static MediaPlayer sound(Dream dream, int n) throws Exception {
		// Reflection reads Dream's field for button n, so renaming that field breaks every helper
		// built on sound.
		return (MediaPlayer) Dream.class.getDeclaredField("button" + n + "Sound").get(dream);
	}

	static String name(Dream dream, int n) throws Exception {
		// The player's source resource id is turned back into its entry name, such as rain.
		return dream.getResources().getResourceEntryName(shadowOf(sound(dream, n)).getSourceResId());
	}

	static void report(String press, Dream dream) throws Exception {
		List<String> playing = new ArrayList<>();
		List<Integer> active = new ArrayList<>();
		for (int n = 1; n <= 10; n++) {
			if (sound(dream, n).isPlaying()) {
				playing.add(name(dream, n));
			}
			// A button counts as active when its background came from its own bN active_bg
			// drawable.
			if (background(dream, n) == drawable(dream, "b" + n + "active_bg")) {
				active.add(n);
			}
		}
		System.out.println(press + ": playing " + playing + ", active " + active + ", finishing " + dream.isFinishing());
	}
}
