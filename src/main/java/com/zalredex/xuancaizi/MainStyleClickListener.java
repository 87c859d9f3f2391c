/*
 * Applies a style chosen in the list. Position 0 is ignored, and position p selects index p - 1.
 * That index gives the style name, marks the style selected, resets frameIndex and is handed to
 * selectStyle and applyStyle.
 */
package com.zalredex.xuancaizi;

import android.view.View;
import android.widget.AdapterView;

final class MainStyleClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	final MainStyleAdapter adapter;

	MainStyleClickListener(MainActivity activity, MainStyleAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			return;
		int index = position - 1;
		this.activity.selectedStyle = index;
		this.adapter.notifyDataSetChanged();
		// Clicking position 1 gives index 0 and styleName "aiqing".
		this.activity.styleName = this.activity.styleNames.get(index);
		this.activity.frameIndex = 0;
		this.activity.selectStyle(index);
		this.activity.applyStyle(this.activity.styleName);
	}
}
