/*
 * Tests the main screen's share path with real rendering: a share press sets the static
 * isSharePressed flag, and about 100 ms of looper time lets the share poll consume it. With text
 * in the field, the chooser must carry an ACTION_SEND whose PNG matches the preview. With an empty
 * field, only a toast appears.
 */
package com.zalredex.xuancaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.actionbarsherlock.widget.ActivityChooserView;
import com.meiyan.loki.R;

/**
 * The share button, polled on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own started activity.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

	private void pressShare() {
		this.activity.findViewById(R.id.share).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The flag is static and shared across all tests; it must be cleared here, or a later test
		// would see an old press.
		assertFalse(ActivityChooserView.isSharePressed);
	}

	@Test
	public void shareSendsAPngOfThePreviewAsDrawnNow() throws Exception {
		this.activity.inputField.setText("hello");
		pressShare();
		Intent chooser = shadowOf(this.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a file URI, so its path opens the PNG written by share.
		Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(stream.getPath()));
		assertEquals(this.activity.previewText.getWidth(), picture.getWidth());
		// The text is filled with the frame drawn last.
		int colour = this.activity.frames[0].getPixel(0, 0);
		boolean found = false;
		for (int x = 0; x < picture.getWidth() && !found; x++)
			for (int y = 0; y < picture.getHeight() && !found; y++)
				found = picture.getPixel(x, y) == colour;
		assertTrue(found);
	}

	@Test
	public void shareWithoutTextToastsAndSendsNothing() {
		pressShare();
		assertEquals(this.activity.getString(R.string.no_input), ShadowToast.getTextOfLatestToast());
		// An empty field starts no activity at all, not even the chooser.
		assertNull(shadowOf(this.activity).getNextStartedActivity());
	}
}
