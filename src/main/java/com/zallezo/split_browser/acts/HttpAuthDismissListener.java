/*
 * Handles the login dialog being cancelled without a button, e.g. by back press: like the cancel
 * button, it cancels the authentication request and hides the keyboard.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;

class HttpAuthDismissListener implements DialogInterface.OnCancelListener 
{
	final MainAct activity;
	private final HttpAuthHandler authHandler;
	private final View dialogView;

	HttpAuthDismissListener(MainAct activity, HttpAuthHandler authHandler, View dialogView) 
	{
		this.activity = activity;
		this.authHandler = authHandler;
		this.dialogView = dialogView;
	}

	@Override
	public void onCancel(DialogInterface dialog) 
	{
		this.authHandler.cancel();
		this.activity.hideKeyboard(dialogView);	
	}

	
}
