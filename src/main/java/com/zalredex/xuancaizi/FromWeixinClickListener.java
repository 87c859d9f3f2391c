/*
 * Closes the activity's panel on a tap while panelShown is true; a tap with the panel closed does
 * nothing.
 */
package com.zalredex.xuancaizi;

import android.view.View;

final class FromWeixinClickListener implements View.OnClickListener {
	final FromWeixinActivity activity;

	FromWeixinClickListener(FromWeixinActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (this.activity.panelShown)
			this.activity.hidePanel();
	}
}
