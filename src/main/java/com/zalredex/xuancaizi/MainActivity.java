/*
 * Runs the text editor: it finds its views, builds a table of font names from the system font
 * files, then lets wireListeners join one screen's listeners to those views. Style and font
 * choices are kept in the "settings" preferences as indexes, and join replays the saved ones
 * through the list click listeners so they take effect at start. applyStyle loads a style's frames
 * from assets, and renderText paints the preview text with one frame per call, cycling through
 * them. share draws the preview as it looks now into a PNG and offers it through a chooser.
 */
package com.zalredex.xuancaizi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import com.meiyan.loki.R;

/**
 * The editor: text field, animated preview, share button, and the keyboard, style and font tabs
 * over one panel that holds the style and font lists. wireListeners joins this screen's listeners.
 */
public class MainActivity extends Activity {
	int selectedFont;
	int selectedStyle;
	/**
	 * Counts renders and never resets here; renderText takes it modulo the frame count to pick the
	 * frame.
	 */
	int frameIndex;
	String inputText;
	String styleName;
	/**
	 * Font key to display name; keys run 0..n with no gaps because each one is the map size at
	 * insertion.
	 */
	HashMap<Integer, String> fontNames = new HashMap<Integer, String>();
	HashMap<Integer, String> styleNames = new HashMap<Integer, String>();
	/**
	 * Replaced wholesale by applyStyle; renderText needs at least one frame, since it divides by
	 * the length.
	 */
	Bitmap[] frames;
	TextView previewText;
	EditText inputField;
	View rootLayout;
	View keyboardTab;
	View styleTab;
	View fontTab;
	View panel;
	ListView styleList;
	ListView fontList;
	Handler refreshHandler;
	Handler shareHandler;
	boolean panelShown;
	boolean keyboardShown;
	/**
	 * Pixels per dp, so at a density of 2.0, 150 dp is 300 px.
	 */
	float density;
	SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Holds the int keys "style" and "font", read back by getSelectedStyle and
		// getSelectedFont.
		this.settings = getSharedPreferences("settings", MODE_PRIVATE);
		this.density = getResources().getDisplayMetrics().density;
		this.rootLayout = findViewById(R.id.root);
		this.inputField = (EditText) findViewById(R.id.input);
		this.previewText = (TextView) findViewById(R.id.preview);
		this.keyboardTab = findViewById(R.id.tab_keyboard);
		this.styleTab = findViewById(R.id.tab_style);
		this.fontTab = findViewById(R.id.tab_font);
		this.panel = findViewById(R.id.panel);
		this.styleList = (ListView) findViewById(R.id.style_list);
		this.fontList = (ListView) findViewById(R.id.font_list);
		// Key 0 is the platform default, then one key per font file, by name without ".ttf".
		this.fontNames.put(0, getString(R.string.font_default));
		String[] files = new File("/system/fonts").list();
		// Sorting gives each font the same key on every start, which the saved font index depends
		// on.
		Arrays.sort(files);
		for (String file : files)
			if (file.endsWith(".ttf"))
				this.fontNames.put(this.fontNames.size(), file.substring(0, file.length() - 4));
		// Comes last because join uses the views and lists found above; FromWeixinActivity
		// overrides this call.
		wireListeners();
	}

	void wireListeners() {
		MainStyleAdapter styleAdapter = new MainStyleAdapter(this, this);
		MainFontAdapter fontAdapter = new MainFontAdapter(this, this);
		join(new MainTextWatcher(this), styleAdapter, new MainStyleClickListener(this, styleAdapter), fontAdapter,
				new MainFontClickListener(this, fontAdapter), new MainClickListener(this),
				new MainLongClickListener(this), new MainKeyboardListener(this), new MainRefreshHandler(this));
		// The main screen alone polls the share button; the first poll runs 100 ms after start.
		this.shareHandler = new Handler(new MainSharePressHandler(this));
		this.shareHandler.sendEmptyMessageDelayed(0, 100L);
	}

	/**
	 * Registers one screen's listeners, applies the saved style and font through the click
	 * listeners (list position = index + 1, after the header row) and starts the render tick.
	 */
	final void join(TextWatcher textWatcher, BaseAdapter styleAdapter, AdapterView.OnItemClickListener styleClick,
			BaseAdapter fontAdapter, AdapterView.OnItemClickListener fontClick, View.OnClickListener click,
			View.OnLongClickListener longClick, ViewTreeObserver.OnGlobalLayoutListener keyboardListener,
			Handler.Callback refresh) {
		this.inputField.addTextChangedListener(textWatcher);
		this.inputField.setOnClickListener(click);
		this.inputField.setOnLongClickListener(longClick);
		this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
		fillList(this.styleList, R.string.tab_style, styleAdapter, styleClick);
		fillList(this.fontList, R.string.tab_font, fontAdapter, fontClick);
		// Runs after fillList, so position 0 is the header row: a saved style of 0 becomes
		// position 1, and style 1 becomes position 2.
		styleClick.onItemClick(this.styleList, null, getSelectedStyle() + 1, 0L);
		fontClick.onItemClick(this.fontList, null, getSelectedFont() + 1, 0L);
		this.refreshHandler = new Handler(refresh);
		// The first render tick is due 500 ms after start.
		this.refreshHandler.sendEmptyMessageDelayed(0, 500L);
	}

	private void fillList(ListView list, int header, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
		TextView headerRow = new TextView(this);
		headerRow.setText(header);
		// The header goes in before setAdapter, which older platform versions require. It makes
		// getCount one larger than the adapter's row count.
		list.addHeaderView(headerRow);
		list.setAdapter(adapter);
		list.setOnItemClickListener(listener);
	}

	/** The tabs' onClick: the keyboard tab closes the panel, the others open it on their list. */
	public void showTab(View tab) {
		InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard tab returns early, so it never changes the panel tabs' backgrounds.
		if (tab == this.keyboardTab) {
			hidePanel();
			this.inputField.requestFocus();
			keyboard.showSoftInput(this.inputField, 0);
			return;
		}
		keyboard.hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
		this.panelShown = true;
		this.panel.setVisibility(View.VISIBLE);
		this.styleList.setVisibility(tab == this.styleTab ? View.VISIBLE : View.GONE);
		this.fontList.setVisibility(tab == this.fontTab ? View.VISIBLE : View.GONE);
		// Exactly one of the style and font tabs is marked pressed; the other is reset.
		tab.setBackgroundResource(R.drawable.bg_pressed);
		(tab == this.styleTab ? this.fontTab : this.styleTab).setBackgroundResource(R.drawable.bg_actionbar);
	}

	void hidePanel() {
		this.panel.setVisibility(View.GONE);
		this.panelShown = false;
	}

	void selectStyle(int style) {
		// apply updates the in-memory value at once and writes to disk later, so getSelectedStyle
		// sees the new index straight away.
		this.settings.edit().putInt("style", style).apply();
	}

	int getSelectedStyle() {
		// Returns style 0 until a style has been saved.
		return this.settings.getInt("style", 0);
	}

	void selectFont(int font) {
		this.settings.edit().putInt("font", font).apply();
	}

	int getSelectedFont() {
		return this.settings.getInt("font", 0);
	}

	/** Loads the style's frames from assets/name/, in file name order, and renders the text if any. */
	void applyStyle(String name) {
		try {
			// Each style is an assets folder of frame images.
			String[] files = getAssets().list(name);
			// The order is by string, not by number: "1.png", "10.png", "2.png" play in that
			// order.
			Arrays.sort(files);
			this.frames = new Bitmap[files.length];
			for (int i = 0; i < files.length; i++)
				try (InputStream in = getAssets().open(name + "/" + files[i])) {
					this.frames[i] = BitmapFactory.decodeStream(in);
				}
		} catch (IOException e) {
			// A missing or unreadable style folder ends the app, rather than leaving the old
			// frames half replaced.
			throw new IllegalStateException(e);
		}
		if ((this.inputText != null) && (this.inputText.length() > 0))
			renderText(this.inputText);
	}

	/** Fills the text with the current frame, then moves on to the next one. */
	void renderText(String text) {
		// With 2 frames and frameIndex 5, this picks frame 1.
		Bitmap frame = this.frames[this.frameIndex % this.frames.length];
		// REPEAT tiles the frame across the whole text, so glyphs larger than the image are still
		// filled.
		this.previewText.getPaint().setShader(new BitmapShader(frame, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		this.previewText.setText(text);
		this.frameIndex++;
	}

	/** Writes the preview as drawn now to a PNG file and sends it through a chooser. */
	void share() {
		// The preview must already be laid out, because createBitmap rejects a width or height of
		// zero.
		Bitmap picture = Bitmap.createBitmap(this.previewText.getWidth(), this.previewText.getHeight(),
				Bitmap.Config.ARGB_8888);
		this.previewText.draw(new Canvas(picture));
		// The file has a fixed name, so each share overwrites the last picture.
		File file = new File(getExternalCacheDir(), "share.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(file));
		startActivity(Intent.createChooser(send, getString(R.string.share)));
	}
}
