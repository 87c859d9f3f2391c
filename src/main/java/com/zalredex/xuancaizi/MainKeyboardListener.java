/*
 * Runs on each layout pass and treats a large gap between the window height and rootLayout's
 * height as an open soft keyboard. It sets keyboardShown and the keyboard tab background to match.
 */
package com.zalredex.xuancaizi;

import android.view.ViewTreeObserver;

import com.meiyan.loki.R;

final class MainKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;

	MainKeyboardListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * With density 3, a 1920-pixel window and a 1500-pixel layout give 640 - 500 = 140, which is
	 * not above 150, so the keyboard counts as hidden.
	 */
	public final void onGlobalLayout() {
		// A height difference above 150 means the soft keyboard is shown
		if (this.activity.rootLayout.getRootView().getHeight() / this.activity.density - this.activity.rootLayout.getHeight()
				/ this.activity.density > 150) {
			this.activity.keyboardShown = true;
			this.activity.keyboardTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_pressed));
		} else {
			this.activity.keyboardShown = false;
			this.activity.keyboardTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
		}
		// The style and font tabs are reset only while the panel is closed.
		if (!this.activity.panelShown) {
			this.activity.styleTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
			this.activity.fontTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
		}
	}
}
