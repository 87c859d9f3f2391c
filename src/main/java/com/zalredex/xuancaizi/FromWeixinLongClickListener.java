/*
 * Closes the activity's panel on a long press when the panel is open.
 */
package com.zalredex.xuancaizi;

import android.os.Build;
import android.view.View;

final class FromWeixinLongClickListener implements View.OnLongClickListener {
	final FromWeixinActivity activity;

	FromWeixinLongClickListener(FromWeixinActivity activity) {
		this.activity = activity;
	}

	public final boolean onLongClick(View view) {
		// Only API 15 and up act.
		if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) && this.activity.panelShown)
			this.activity.hidePanel();
		// Returning false leaves the long press unconsumed, so other handling of the event may
		// still run.
		return false;
	}
}
