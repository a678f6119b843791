/*
 * Cancels the request when the SSL warning is cancelled without a button, e.g. by back press, so
 * the page does not load.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslDismissListener implements DialogInterface.OnCancelListener 
{
	final MainAct activity;
	private final SslErrorHandler handler;

	SslDismissListener(MainAct activity, SslErrorHandler handler) 
	{
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) 
	{
		handler.cancel();		
	}

	

	

	
}
