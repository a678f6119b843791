/*
 * Answers an HTTP authentication request with the username and password typed into the login
 * dialog, then hides the keyboard.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;

import com.zallezo.split_browser.R;

class HttpAuthProceedListener implements DialogInterface.OnClickListener 
{
	final MainAct activity;
	private final HttpAuthHandler authHandler;
	private final View dialogView;

	HttpAuthProceedListener(MainAct activity, HttpAuthHandler authHandler, View dialogView) 
	{
		this.activity = activity;
		this.authHandler = authHandler;
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Both texts are read by id from the same dialog view, and the handler is answered before
		// the keyboard is hidden.
		this.authHandler.proceed(this.activity.helper.getTextOf(dialogView, R.id.username),
		this.activity.helper.getTextOf(dialogView, R.id.password));
		this.activity.hideKeyboard(dialogView);		
	}	

}
