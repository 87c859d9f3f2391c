package com.zalredex.xuancaizi;

import android.view.View;

import com.meiyan.loki.R;

/**
 * The same editor, started by another app, joined to the FromWeixin listeners. It has no share poll,
 * so its share button is hidden.
 */
public class FromWeixinActivity extends MainActivity {
	@Override
	void wireListeners() {
		FromWeixinStyleAdapter styleAdapter = new FromWeixinStyleAdapter(this, this);
		FromWeixinFontAdapter fontAdapter = new FromWeixinFontAdapter(this, this);
		join(new FromWeixinTextWatcher(this), styleAdapter, new FromWeixinStyleClickListener(this, styleAdapter),
				fontAdapter, new FromWeixinFontClickListener(this, fontAdapter), new FromWeixinClickListener(this),
				new FromWeixinLongClickListener(this), new FromWeixinKeyboardListener(this),
				new FromWeixinRefreshHandler(this));
		findViewById(R.id.share).setVisibility(View.GONE);
	}
}
