/*
 * Answers the proceed button of the SSL warning by telling WebView to keep loading despite the
 * certificate error reported to this handler.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener 
{
	final MainAct activity;
	private final SslErrorHandler handler;

	SslProceedListener(MainAct activity, SslErrorHandler handler) 
	{
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.handler.proceed();	
	}



}
