/*
 * Supplies a list of 23 style thumbnails and fills the activity's styleNames table with keys 0 to
 * 22. The thumbs array follows the same order, so an index maps to both a style name and its
 * picture, and the two must be changed together. Each row shows its thumbnail and a radio image
 * that is on only where the row position equals the activity's selected style. Recycled rows get
 * their child views back from a holder stored in the view tag.
 */
package com.zalredex.xuancaizi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meiyan.loki.R;

final class MainStyleAdapter extends BaseAdapter {
	final MainActivity activity;
	Activity context;
	int itemLayout;
	/**
	 * These hold the same layout and image view ids that getView names directly.
	 */
	int itemViewId;
	boolean enabled = true;
	private LayoutInflater inflater;
	int[] thumbs;

	MainStyleAdapter(MainActivity activity, Activity context) {
		this.activity = activity;
		// Keys 0 to 22 are written on every construction, so creating another adapter writes the
		// same entries again.
		this.activity.styleNames.put(Integer.valueOf(0), "aiqing");
		this.activity.styleNames.put(Integer.valueOf(1), "bianbian");
		this.activity.styleNames.put(Integer.valueOf(2), "caidan");
		this.activity.styleNames.put(Integer.valueOf(3), "kapian");
		this.activity.styleNames.put(Integer.valueOf(4), "keai");
		this.activity.styleNames.put(Integer.valueOf(5), "langman");
		this.activity.styleNames.put(Integer.valueOf(6), "maomao");
		this.activity.styleNames.put(Integer.valueOf(7), "muke");
		this.activity.styleNames.put(Integer.valueOf(8), "qixi");
		this.activity.styleNames.put(Integer.valueOf(9), "shuqian");
		this.activity.styleNames.put(Integer.valueOf(10), "shuijing");
		this.activity.styleNames.put(Integer.valueOf(11), "shuizhu");
		this.activity.styleNames.put(Integer.valueOf(12), "taiyanghua");
		this.activity.styleNames.put(Integer.valueOf(13), "tianshi");
		this.activity.styleNames.put(Integer.valueOf(14), "xiqing");
		this.activity.styleNames.put(Integer.valueOf(15), "xiaoxiong");
		this.activity.styleNames.put(Integer.valueOf(16), "xingxing");
		this.activity.styleNames.put(Integer.valueOf(17), "zhongguoxing");
		this.activity.styleNames.put(Integer.valueOf(18), "jiaoyin");
		this.activity.styleNames.put(Integer.valueOf(19), "majiang");
		this.activity.styleNames.put(Integer.valueOf(20), "naiping");
		this.activity.styleNames.put(Integer.valueOf(21), "qipao");
		this.activity.styleNames.put(Integer.valueOf(22), "tutu");
		this.itemLayout = R.layout.item_style;
		this.itemViewId = R.id.styleitem;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// Must stay in the same order as the names above; for example, thumbs[8] is the thumbnail
		// for key 8, "qixi".
		this.thumbs = new int[] { R.drawable.thumb_aiqing, R.drawable.thumb_bianbian, R.drawable.thumb_caidan,
				R.drawable.thumb_kapian, R.drawable.thumb_keai, R.drawable.thumb_langman, R.drawable.thumb_maomao,
				R.drawable.thumb_muke, R.drawable.thumb_qixi, R.drawable.thumb_shuqian, R.drawable.thumb_shujing,
				R.drawable.thumb_shuizhu, R.drawable.thumb_taiyanghua, R.drawable.thumb_tianshi,
				R.drawable.thumb_xiqing, R.drawable.thumb_xiaoxiong, R.drawable.thumb_xingxing,
				R.drawable.thumb_zhongguoxin, R.drawable.thumb_jiaoyin, R.drawable.thumb_majiang,
				R.drawable.thumb_naiping, R.drawable.thumb_qipao, R.drawable.thumb_tutu };
	}

	/**
	 * The count is the length of thumbs, 23, whatever styleNames holds.
	 */
	public final int getCount() {
		return this.thumbs.length;
	}

	/**
	 * Returns the thumbnail's drawable resource id, boxed as an Integer.
	 */
	public final Object getItem(int position) {
		return this.thumbs[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		MainStyleHolder holder;
		// A new row gets a holder with its two child views looked up once. A recycled row recovers
		// the holder from its tag, which needs each convertView to have come from this method.
		if (convertView == null) {
			itemView = this.inflater.inflate(R.layout.item_style, null);
			holder = new MainStyleHolder();
			holder.image = ((ImageView) itemView.findViewById(R.id.styleitem));
			holder.radio = ((ImageView) itemView.findViewById(R.id.font_radio));
			itemView.setTag(holder);
		} else {
			holder = (MainStyleHolder) convertView.getTag();
			itemView = convertView;
		}
		holder.image.setImageResource(this.thumbs[position]);
		// The selection is read again from getSelectedStyle() for each row, so
		// notifyDataSetChanged shows the activity's current choice.
		this.activity.selectedStyle = this.activity.getSelectedStyle();
		if (this.activity.selectedStyle != position)
			holder.radio.setBackgroundResource(R.drawable.btn_radio_off);
		else
			holder.radio.setBackgroundResource(R.drawable.btn_radio_on);
		return itemView;
	}
}
