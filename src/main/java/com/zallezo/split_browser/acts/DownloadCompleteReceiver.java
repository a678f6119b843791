package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallezo.split_browser.R;

/**
 * This class can be registered to receive a system broadcast once the download
 * manager has completed downloading a file.
 */
class DownloadCompleteReceiver extends BroadcastReceiver 
{
	final MainAct activity;

	DownloadCompleteReceiver(MainAct activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// The intent is not read; every broadcast received shows the same dialog, and "no" only
		// dismisses it.
		activity.showDialog(new AlertDialog.Builder(activity)
		.setPositiveButton(R.string.yes, new ViewDownloadsListener(this))
		.setNegativeButton(R.string.no, null)
		.setTitle(R.string.complete_title)
		.setMessage(R.string.complete_msg)
		.show());	
	}
	

}
