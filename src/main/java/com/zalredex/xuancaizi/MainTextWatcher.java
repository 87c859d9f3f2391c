/*
 * Copies each edit into the activity's inputText and renders it straight away. It warns when the
 * text reaches 30 characters.
 */
package com.zalredex.xuancaizi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.meiyan.loki.R;

final class MainTextWatcher implements TextWatcher {
	final MainActivity activity;

	MainTextWatcher(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only onTextChanged does any work; the other two callbacks are empty.
	 */
	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// Typing from 29 to 30 characters shows the warning; a paste that jumps from 29 to 31 does
		// not.
		this.activity.inputText = text.toString();
		// Triggers only at exactly 30 characters, so the warning appears once on reaching that
		// length.
		if (this.activity.inputText.length() == 30)
			Toast.makeText(this.activity, R.string.text_too_long, Toast.LENGTH_SHORT).show();
		// Resetting frameIndex before renderText makes each edit render with frameIndex 0.
		this.activity.frameIndex = 0;
		this.activity.renderText(this.activity.inputText);
	}
}
