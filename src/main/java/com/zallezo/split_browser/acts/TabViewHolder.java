package com.zallezo.split_browser.acts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views, stored as the row's tag to avoid repeated lookups.
 */
class TabViewHolder 
{
	/**
	 * The TextView for the tab title.
	 */
	TextView titleView;

	/**
	 * The TabLayout containing the tab views.
	 */
	View tabLayout;

	/**
	 * The ImageView for the favicon associated with each tab.
	 */
	ImageView iconView;

	/**
	 * View for clicking the close button.
	 */
	View closeButton;
	
}
