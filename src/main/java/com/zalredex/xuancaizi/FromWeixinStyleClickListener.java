/*
 * Applies a style picked from the list. Position 0 is ignored, and position p picks index p - 1.
 * That index sets selectedStyle, looks up the style name, resets frameIndex and is passed on to
 * selectStyle and applyStyle.
 */
package com.zalredex.xuancaizi;

import android.view.View;
import android.widget.AdapterView;

final class FromWeixinStyleClickListener implements AdapterView.OnItemClickListener {
	final FromWeixinActivity activity;
	final FromWeixinStyleAdapter adapter;

	FromWeixinStyleClickListener(FromWeixinActivity activity, FromWeixinStyleAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			return;
		int index = position - 1;
		this.activity.selectedStyle = index;
		this.adapter.notifyDataSetChanged();
		// Clicking position 5 gives index 4 and styleName "keai".
		this.activity.styleName = this.activity.styleNames.get(index);
		this.activity.frameIndex = 0;
		this.activity.selectStyle(index);
		this.activity.applyStyle(this.activity.styleName);
	}
}
