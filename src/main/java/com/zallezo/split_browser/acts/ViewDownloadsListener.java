/*
 * Opens the system downloads screen when the user says yes to the download-complete dialog,
 * starting it from the activity the receiver holds.
 */
package com.zallezo.split_browser.acts;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;

class ViewDownloadsListener implements DialogInterface.OnClickListener 
{
	final DownloadCompleteReceiver receiver;

	ViewDownloadsListener(DownloadCompleteReceiver receiver) 
	{
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		receiver.activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
	}


	
}
