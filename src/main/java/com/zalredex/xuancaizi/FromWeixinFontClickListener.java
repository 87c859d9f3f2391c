/*
 * Applies a font picked from a list. Position 0 is ignored, and any other position is shifted down
 * by one. The result is stored as selectedFont, passed to selectFont and shown on the preview
 * text.
 */
package com.zalredex.xuancaizi;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

final class FromWeixinFontClickListener implements AdapterView.OnItemClickListener {
    final FromWeixinActivity activity;
    final FromWeixinFontAdapter adapter;

    FromWeixinFontClickListener(FromWeixinActivity activity, FromWeixinFontAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) return;
        // Clicking position 3 stores 2, so fontNames.get(2) supplies the file name below.
        this.activity.selectedFont = position - 1;
        // Redraws the rows so the radio marks move to the new choice.
        adapter.notifyDataSetChanged();
        this.activity.selectFont(this.activity.selectedFont);
        // Index 0 keeps the default typeface instead of loading a file.
        if (this.activity.selectedFont == 0)
        {
            this.activity.previewText.setTypeface(Typeface.DEFAULT);
        }
        else
        {
            this.activity.previewText.setTypeface(Typeface.createFromFile("/system/fonts/" + this.activity.fontNames.get(this.activity.selectedFont).toString() + ".ttf"));
        }
    }
}
