/*
 * Runs every test once for MainActivity and once for FromWeixinActivity, with each run named after
 * its class. Each test starts a fresh activity through create, start, resume and visible, then
 * drives it through its views and checks the fields MainActivity exposes. Delayed handler messages
 * run only when tick moves the main looper clock forward.
 */
package com.zalredex.xuancaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.meiyan.loki.R;

/**
 * The editor on both screens, each started as Android starts it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[] { MainActivity.class }, new Object[] { FromWeixinActivity.class });
	}

	private final Class<? extends MainActivity> screen;

	public ScreenTest(Class<? extends MainActivity> screen) {
		this.screen = screen;
	}

	private MainActivity start() {
		// visible() attaches the window, so views get laid out and can take clicks.
		return Robolectric.buildActivity(this.screen).setup().visible().get();
	}

	private static void tick(long millis) {
		// Runs every main-looper message that falls due within the given span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int background(View view) {
		// Returns the drawable resource id the background was loaded from, so tab and row states
		// can be compared by id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startShowsTheEditorWithTicksRunning() {
		MainActivity activity = start();
		assertEquals("Keyboard", ((TextView) activity.keyboardTab).getText().toString());
		assertEquals("Style", ((TextView) activity.styleTab).getText().toString());
		assertEquals("Font", ((TextView) activity.fontTab).getText().toString());
		assertEquals(View.GONE, activity.panel.getVisibility());
		// With nothing saved, the replay in join picks style 0, which has two frames.
		assertEquals("aiqing", activity.styleName);
		assertEquals(2, activity.frames.length);
		assertTrue(activity.refreshHandler.hasMessages(0));
		// Only the main screen polls the share button, and only it shows one.
		boolean main = this.screen == MainActivity.class;
		// Only the main screen's wireListeners creates shareHandler; FromWeixinActivity hides the
		// share button.
		assertEquals(main, activity.shareHandler != null);
		assertEquals(main, activity.findViewById(R.id.share).getVisibility() == View.VISIBLE);
	}

	@Test
	public void typingShowsTheTextAndWarnsAtExactlyThirty() {
		MainActivity activity = start();
		activity.inputField.setText("hello");
		assertEquals("hello", activity.previewText.getText().toString());
		activity.inputField.setText("world");
		assertEquals("world", activity.previewText.getText().toString());
		// 29 characters raise no warning, 30 raise one and 31 raise none, so the warning fires
		// only at exactly 30.
		activity.inputField.setText("12345678901234567890123456789");
		assertNull(ShadowToast.getLatestToast());
		activity.inputField.setText("123456789012345678901234567890");
		assertEquals(activity.getString(R.string.text_too_long), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.inputField.setText("1234567890123456789012345678901");
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void eachTickDrawsTheNextFrameOnlyWithText() {
		MainActivity activity = start();
		// A tick with an empty field renders nothing, so frameIndex stays at 0.
		tick(500);
		assertEquals(0, activity.frameIndex);
		activity.inputField.setText("hi");
		// Typing renders once at once, without waiting for a tick.
		assertEquals(1, activity.frameIndex);
		Object shader = activity.previewText.getPaint().getShader();
		tick(500);
		assertEquals(2, activity.frameIndex);
		// Each render sets a new BitmapShader, so the shader object changes from one tick to the
		// next.
		assertNotSame(shader, activity.previewText.getPaint().getShader());
	}

	@Test
	public void stylePanelPicksAStyleThatOutlastsARestart() {
		MainActivity activity = start();
		activity.styleTab.performClick();
		assertTrue(activity.panelShown);
		assertEquals(View.VISIBLE, activity.styleList.getVisibility());
		assertEquals(View.GONE, activity.fontList.getVisibility());
		assertEquals(R.drawable.bg_pressed, background(activity.styleTab));
		// 24 rows: the header plus 23 styles.
		assertEquals(24, activity.styleList.getCount());
		// Position 0 is the header row: it picks nothing.
		activity.styleList.performItemClick(null, 0, 0);
		assertEquals(0, activity.getSelectedStyle());
		activity.styleList.performItemClick(null, 2, 2);
		assertEquals("bianbian", activity.styleName);
		assertEquals(1, activity.getSelectedStyle());
		// The ListView's adapter includes the header, so position 2 here is the row for style 1.
		View row = activity.styleList.getAdapter().getView(2, null, activity.styleList);
		assertEquals(R.drawable.btn_radio_on, background(row.findViewById(R.id.font_radio)));
		activity.inputField.setText("hi");
		activity.styleList.performItemClick(null, 18, 18);
		assertEquals("zhongguoxing", activity.styleName);
		// Both frames are from the newly chosen style, and picking it does not reset frameIndex.
		assertEquals(2, activity.frames.length);
		assertEquals(1, activity.frameIndex);
		// A second activity reads the saved index back from preferences.
		assertEquals("zhongguoxing", start().styleName);
	}

	@Test
	public void fontPanelListsTheDefaultThenEachFileFont() {
		MainActivity activity = start();
		activity.fontTab.performClick();
		assertEquals(View.VISIBLE, activity.fontList.getVisibility());
		assertEquals(View.GONE, activity.styleList.getVisibility());
		String[] files = new File("/system/fonts").list((dir, name) -> name.endsWith(".ttf"));
		assertTrue(files.length > 0);
		assertEquals(files.length + 1, activity.fontNames.size());
		assertEquals("Default", activity.fontNames.get(0));
		assertTrue(activity.fontNames.containsValue(files[0].replace(".ttf", "")));
		// Two more rows than font files: the header row and the default font.
		assertEquals(files.length + 2, activity.fontList.getCount());
		activity.fontList.performItemClick(null, 2, 2);
		assertEquals(1, activity.getSelectedFont());
		assertNotEquals(Typeface.DEFAULT, activity.previewText.getTypeface());
		// The chosen font is saved, so a fresh start applies it again.
		assertNotEquals(Typeface.DEFAULT, start().previewText.getTypeface());
		activity.fontList.performItemClick(null, 1, 1);
		assertEquals(0, activity.getSelectedFont());
		assertSame(Typeface.DEFAULT, activity.previewText.getTypeface());
	}

	@Test
	public void clicksOnTheFieldAndTheKeyboardTabCloseThePanel() {
		MainActivity activity = start();
		activity.styleTab.performClick();
		activity.inputField.performClick();
		assertFalse(activity.panelShown);
		assertEquals(View.GONE, activity.panel.getVisibility());
		activity.fontTab.performClick();
		activity.inputField.performLongClick();
		assertFalse(activity.panelShown);
		activity.styleTab.performClick();
		activity.keyboardTab.performClick();
		assertFalse(activity.panelShown);
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(MainActivity.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void keyboardTabLightsAbove150DpAndPanelTabsWhileOpen() {
		MainActivity activity = start();
		View root = activity.rootLayout;
		int full = root.getRootView().getHeight();
		int width = root.getWidth();
		// The root is shrunk by exactly 150 dp, which must not count as the keyboard being open.
		root.layout(0, 0, width, full - (int) (150 * activity.density));
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertFalse(activity.keyboardShown);
		assertEquals(R.drawable.bg_actionbar, background(activity.keyboardTab));
		root.layout(0, 0, width, full - (int) (151 * activity.density));
		// The font panel is opened before the next layout pass, so that pass must keep the font
		// tab marked pressed.
		activity.fontTab.performClick();
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertTrue(activity.keyboardShown);
		assertEquals(R.drawable.bg_pressed, background(activity.keyboardTab));
		assertEquals(R.drawable.bg_pressed, background(activity.fontTab));
		activity.hidePanel();
		// Once the panel is hidden, a layout pass resets both panel tabs.
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(R.drawable.bg_actionbar, background(activity.fontTab));
		assertEquals(R.drawable.bg_actionbar, background(activity.styleTab));
	}
}
