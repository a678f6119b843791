/*
 * Handles the login dialog's cancel button: it cancels the pending HTTP authentication request,
 * then hides the keyboard that the dialog's fields brought up.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelListener implements DialogInterface.OnClickListener 
{
	final MainAct activity;
	private final HttpAuthHandler authHandler;
	private final View dialogView;

	HttpAuthCancelListener(MainAct activity, HttpAuthHandler authHandler, View dialogView) 
	{
		this.activity = activity;
		this.authHandler = authHandler;
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.authHandler.cancel();
		this.activity.hideKeyboard(dialogView);	
	}	
}
