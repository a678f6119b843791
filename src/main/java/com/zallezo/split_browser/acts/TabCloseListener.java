/*
 * Closes the tab at the clicked list position; only the position is passed, not the adapter's
 * frame id.
 */
package com.zallezo.split_browser.acts;

import android.view.View;

class TabCloseListener implements View.OnClickListener 
{
	final TabAdapter adapter;
	private final int position;

	TabCloseListener(TabAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) 
	{
		adapter.activity.closeTab(position);
	}	

}
