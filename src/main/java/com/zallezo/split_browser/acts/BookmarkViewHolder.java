package com.zallezo.split_browser.acts;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class storing the View references of a particular list item.
 */
class BookmarkViewHolder {
	
	/**
	* The TextView for the title.
	*/
	TextView titleView;

	/**
	* The TextView for the URL.
	*/
	TextView urlView;

	
	/**
	 * The ImageView for the favicon.
	 */
	ImageView iconView;
	
}
