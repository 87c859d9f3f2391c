/*
 * Caches a style row's thumbnail and radio views so recycled rows skip lookups.
 */
package com.zalredex.xuancaizi;

import android.widget.ImageView;

final class FromWeixinStyleHolder {
	ImageView image;
	ImageView radio;
}
