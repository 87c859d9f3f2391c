/*
 * Feeds a list of 23 style thumbnails and fills the activity's style name table. The constructor
 * writes names for keys 0 to 22 into styleNames and builds thumbs in the same order, so one index
 * picks both a name and its thumbnail. Adding a style means extending both in step. Each row shows
 * its thumbnail and a radio image that is on only where the row position equals the activity's
 * selected style. Recycled rows keep their child views in a holder stored in the view tag.
 */
package com.zalredex.xuancaizi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meiyan.loki.R;

final class FromWeixinStyleAdapter extends BaseAdapter {
    boolean enabled = true;
    final FromWeixinActivity activity;
    Activity context;
    /**
     * These hold the same layout and image view ids that getView uses directly.
     */
    int itemLayout;
    int itemViewId;
    private LayoutInflater inflater;
    int[] thumbs;

    FromWeixinStyleAdapter(FromWeixinActivity activity, Activity context) {
        this.activity = activity;
        // Keys 0 to 22 are written on every construction, so a second adapter writes the same
        // entries again.
        this.activity.styleNames.put(0, "aiqing");
        this.activity.styleNames.put(1, "bianbian");
        this.activity.styleNames.put(2, "caidan");
        this.activity.styleNames.put(3, "kapian");
        this.activity.styleNames.put(4, "keai");
        this.activity.styleNames.put(5, "langman");
        this.activity.styleNames.put(6, "maomao");
        this.activity.styleNames.put(7, "muke");
        this.activity.styleNames.put(8, "qixi");
        this.activity.styleNames.put(9, "shuqian");
        this.activity.styleNames.put(10, "shuijing");
        this.activity.styleNames.put(11, "shuizhu");
        this.activity.styleNames.put(12, "taiyanghua");
        this.activity.styleNames.put(13, "tianshi");
        this.activity.styleNames.put(14, "xiqing");
        this.activity.styleNames.put(15, "xiaoxiong");
        this.activity.styleNames.put(16, "xingxing");
        this.activity.styleNames.put(17, "zhongguoxing");
        this.activity.styleNames.put(18, "jiaoyin");
        this.activity.styleNames.put(19, "majiang");
        this.activity.styleNames.put(20, "naiping");
        this.activity.styleNames.put(21, "qipao");
        this.activity.styleNames.put(22, "tutu");
        this.itemLayout = R.layout.item_style;
        this.itemViewId = R.id.styleitem;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Order must match the names above; for example, thumbs[4] is the thumbnail for key 4,
        // "keai".
        this.thumbs = new int[]{R.drawable.thumb_aiqing, R.drawable.thumb_bianbian, R.drawable.thumb_caidan,
                R.drawable.thumb_kapian, R.drawable.thumb_keai, R.drawable.thumb_langman, R.drawable.thumb_maomao,
                R.drawable.thumb_muke, R.drawable.thumb_qixi, R.drawable.thumb_shuqian, R.drawable.thumb_shujing,
                R.drawable.thumb_shuizhu, R.drawable.thumb_taiyanghua, R.drawable.thumb_tianshi,
                R.drawable.thumb_xiqing, R.drawable.thumb_xiaoxiong, R.drawable.thumb_xingxing,
                R.drawable.thumb_zhongguoxin, R.drawable.thumb_jiaoyin, R.drawable.thumb_majiang,
                R.drawable.thumb_naiping, R.drawable.thumb_qipao, R.drawable.thumb_tutu};
    }

    /**
     * The count comes from thumbs alone, so it is 23 whatever styleNames holds.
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
        FromWeixinStyleHolder holder;
        // A fresh view gets a holder, with both child views looked up once. A recycled view brings
        // its holder back through getTag, which needs every convertView passed in to have been
        // made here.
        if (convertView == null) {
            itemView = this.inflater.inflate(R.layout.item_style, null);
            holder = new FromWeixinStyleHolder();
            holder.image = ((ImageView) itemView.findViewById(R.id.styleitem));
            holder.radio = ((ImageView) itemView.findViewById(R.id.font_radio));
            itemView.setTag(holder);
        } else {
            holder = (FromWeixinStyleHolder) convertView.getTag();
            itemView = convertView;
        }
        holder.image.setImageResource(this.thumbs[position]);
        // The selection is read again from getSelectedStyle() for each row, so after
        // notifyDataSetChanged the radio marks follow the activity's current choice.
        this.activity.selectedStyle = this.activity.getSelectedStyle();
        if (this.activity.selectedStyle != position)
            holder.radio.setBackgroundResource(R.drawable.btn_radio_off);
        else
            holder.radio.setBackgroundResource(R.drawable.btn_radio_on);
        return itemView;
    }
}
