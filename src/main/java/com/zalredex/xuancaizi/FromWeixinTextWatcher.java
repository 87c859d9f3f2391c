/*
 * Copies each edit into the activity's inputText and renders it at once. It shows a warning when
 * the text reaches 30 characters.
 */
package com.zalredex.xuancaizi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.meiyan.loki.R;

final class FromWeixinTextWatcher implements TextWatcher {
    final FromWeixinActivity activity;

    FromWeixinTextWatcher(FromWeixinActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A paste that takes the length from 28 to 32 skips 30, so no warning appears.
        this.activity.inputText = text.toString();
        // Fires only when the length is exactly 30, so the warning shows once on reaching it.
        if (this.activity.inputText.length() == 30)
            Toast.makeText(this.activity, R.string.text_too_long, Toast.LENGTH_SHORT).show();
        // frameIndex goes back to 0 before renderText, so each edit renders with frameIndex 0.
        this.activity.frameIndex = 0;
        this.activity.renderText(this.activity.inputText);
    }
}
