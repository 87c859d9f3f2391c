/*
 * Stand-in for the changed ActionBarSherlock share widget, which no served package has: a share
 * button that sets isSharePressed when pressed. MainSharePressHandler reads and clears the flag.
 */
package com.actionbarsherlock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ActivityChooserView extends Button implements View.OnClickListener {
	public static boolean isSharePressed;

	public ActivityChooserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void onClick(View view) {
		isSharePressed = true;
	}
}
