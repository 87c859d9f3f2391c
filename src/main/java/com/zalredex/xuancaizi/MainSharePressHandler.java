/*
 * Polls a static share-pressed flag every 100 ms. When the flag is set, it shares the activity's
 * input if there is any, or shows the no-input message otherwise.
 */
package com.zalredex.xuancaizi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.actionbarsherlock.widget.ActivityChooserView;
import com.meiyan.loki.R;

final class MainSharePressHandler implements Handler.Callback {
	final MainActivity activity;

	MainSharePressHandler(MainActivity activity) {
		this.activity = activity;
	}

	public final boolean handleMessage(Message message) {
		if (ActivityChooserView.isSharePressed) {
			if ((this.activity.inputText != null) && (this.activity.inputText.length() != 0))
				this.activity.share();
			else
				Toast.makeText(this.activity, R.string.no_input, Toast.LENGTH_LONG).show();
			// The flag is cleared after either branch, so one press is acted on once.
			ActivityChooserView.isSharePressed = false;
		}
		this.activity.shareHandler.sendEmptyMessageDelayed(0, 100L);
		return false;
	}
}
