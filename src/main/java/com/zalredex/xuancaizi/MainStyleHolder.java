/*
 * Caches a style row's thumbnail and radio views for recycled rows.
 */
package com.zalredex.xuancaizi;

import android.widget.ImageView;

final class MainStyleHolder {
	ImageView image;
	ImageView radio;
}
