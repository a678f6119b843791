/*
 * Gives a touched browser view focus on finger down and up, then returns false so the WebView
 * still receives the touch for scrolling and clicks.
 */
package com.zallezo.split_browser.acts;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener for use with SplitBrowser.
 */
class BrowserTouchListener implements View.OnTouchListener {

	final BrowserWebView webView;

	BrowserTouchListener(BrowserWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			{
				v.requestFocus();
				break;
			}
			
		}
		return false;
	}	

}
