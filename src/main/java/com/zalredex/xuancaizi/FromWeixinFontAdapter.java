/*
 * Supplies font rows built from the activity's fontNames list. Each row shows the name in its own
 * typeface, loaded from a same-named .ttf file under /system/fonts. Each row also has a radio
 * image that is on only where the row position equals the activity's selected font.
 */
package com.zalredex.xuancaizi;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meiyan.loki.R;

class FromWeixinFontAdapter extends BaseAdapter {
	final MainActivity activity;
	private LayoutInflater inflater;
	Activity context;
	ImageView radio;
	TextView label;

	FromWeixinFontAdapter(MainActivity activity, Activity context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public final int getCount() {
		return this.activity.fontNames.size();
	}

	public final Object getItem(int position) {
		return this.activity.fontNames.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given, but still looks up both child views for every row. The
	 * label and radio fields keep only the row drawn last.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (itemView == null)
			itemView = this.inflater.inflate(R.layout.item_font, null);
		this.label = ((TextView) itemView.findViewById(R.id.fontitem));
		this.label.setText(this.activity.fontNames.get(position).toString());
		// Row 0 always uses the default typeface. Position 2 loads /system/fonts/ plus
		// fontNames.get(2) plus .ttf.
		if (position == 0) {
			this.label.setTypeface(Typeface.DEFAULT);
		} else {
			this.label.setTypeface(Typeface
					.createFromFile("/system/fonts/" + this.activity.fontNames.get(position).toString() + ".ttf"));
		}
		this.radio = ((ImageView) itemView.findViewById(R.id.font_radio));
		// Reads getSelectedFont() again for each row, so a later notifyDataSetChanged shows the
		// current choice.
		this.activity.selectedFont = this.activity.getSelectedFont();
		if (this.activity.selectedFont != position)
			this.radio.setBackgroundResource(R.drawable.btn_radio_off);
		else
			this.radio.setBackgroundResource(R.drawable.btn_radio_on);

		return itemView;
	}
}
