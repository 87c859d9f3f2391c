/*
 * Starts the activity class named by the "screen" system property under Robolectric, falling back
 * to MainActivity, and runs the main looper for two seconds so the delayed share and render ticks
 * fire. It then draws the window's decor view into a bitmap and saves it as a PNG under target.
 */
package com.zalredex.xuancaizi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part for the screen named by -Dscreen (create, start, resume, visible),
 * lets the ticks run, and writes a screenshot to target/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		String screen = System.getProperty("screen", "MainActivity");
		Activity activity = Robolectric
				.buildActivity(Class.forName("com.zalredex.xuancaizi." + screen).asSubclass(Activity.class))
				.setup().visible().get();
		// Two seconds of looper time covers the first 100 ms share poll and the first 500 ms
		// render tick, plus later repeats.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View decor = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		File file = new File("target", screen + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}
}
