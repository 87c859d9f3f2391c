/*
 * Closes the activity's panel on a tap while panelShown is true; otherwise the tap is ignored.
 */
package com.zalredex.xuancaizi;

import android.view.View;

final class MainClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (this.activity.panelShown)
			this.activity.hidePanel();
	}
}
