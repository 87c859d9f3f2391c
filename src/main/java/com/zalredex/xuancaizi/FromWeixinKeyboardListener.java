/*
 * Runs on each layout pass of the activity's view tree and judges whether the soft keyboard is
 * open from how much shorter rootLayout is than the whole window. It updates keyboardShown and the
 * tab backgrounds to match.
 */
package com.zalredex.xuancaizi;

import android.view.ViewTreeObserver;

import com.meiyan.loki.R;

final class FromWeixinKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FromWeixinActivity activity;

    FromWeixinKeyboardListener(FromWeixinActivity activity) {
        this.activity = activity;
    }

    /**
     * With density 2, a 1920-pixel window and a 1400-pixel layout give 960 - 700 = 260, which is
     * above the limit, so the keyboard counts as shown.
     */
    public final void onGlobalLayout() {
        // A height difference above 150 means the soft keyboard is shown
        if (this.activity.rootLayout.getRootView().getHeight() / this.activity.density - this.activity.rootLayout.getHeight() / this.activity.density > 150) {
            this.activity.keyboardShown = true;
            this.activity.keyboardTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_pressed));
        } else {
            this.activity.keyboardShown = false;
            this.activity.keyboardTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
        }
        // The style and font tabs are reset to the plain background only while the panel is
        // closed, and are left untouched while it is open.
        if (!this.activity.panelShown) {
            this.activity.styleTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
            this.activity.fontTab.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_actionbar));
        }
    }
}
