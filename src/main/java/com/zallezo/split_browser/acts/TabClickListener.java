/*
 * Switches the tab shown in the adapter's frame to the clicked list position by calling switchTab
 * with that frame id.
 */
package com.zallezo.split_browser.acts;

import android.view.View;

class TabClickListener implements View.OnClickListener 
{
	final TabAdapter adapter;
	private final int position;

	TabClickListener(TabAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) 
	{
		this.adapter.activity.switchTab(this.adapter.whichFrame, this.position);
	}

	
}
