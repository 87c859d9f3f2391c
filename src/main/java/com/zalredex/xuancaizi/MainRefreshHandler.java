/*
 * Redraws the activity's input every half second. It renders inputText only when it is non-empty,
 * then queues a new empty message on refreshHandler 500 ms later.
 */
package com.zalredex.xuancaizi;

import android.os.Handler;
import android.os.Message;

final class MainRefreshHandler implements Handler.Callback {
	final MainActivity activity;

	MainRefreshHandler(MainActivity activity) {
		this.activity = activity;
	}

	public final boolean handleMessage(Message message) {
		if ((this.activity.inputText != null) && (this.activity.inputText.length() > 0))
			this.activity.renderText(this.activity.inputText);
		this.activity.refreshHandler.sendEmptyMessageDelayed(0, 500L);
		// Returning false lets the Handler's own handleMessage run too.
		return false;
	}
}
