package com.zalredex.xuancaizi;

import android.app.Activity;

/**
 * Font list adapter of MainActivity: the same rows as FromWeixinFontAdapter.
 */
final class MainFontAdapter extends FromWeixinFontAdapter {
	MainFontAdapter(MainActivity activity, Activity context) {
		super(activity, context);
	}
}
