/*
 * Redraws the activity's current input every half second. Each message renders inputText if it is
 * non-empty, then queues another empty message on refreshHandler 500 ms later.
 */
package com.zalredex.xuancaizi;

import android.os.Handler;
import android.os.Message;

final class FromWeixinRefreshHandler implements Handler.Callback {
	final FromWeixinActivity activity;

	FromWeixinRefreshHandler(FromWeixinActivity activity) {
		this.activity = activity;
	}

	public final boolean handleMessage(Message message) {
		if ((this.activity.inputText != null) && (this.activity.inputText.length() > 0))
			this.activity.renderText(this.activity.inputText);
		this.activity.refreshHandler.sendEmptyMessageDelayed(0, 500L);
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
