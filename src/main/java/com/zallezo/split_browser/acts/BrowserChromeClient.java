/*
 * Forwards WebView chrome events from one BrowserWebView to its MainAct. Progress, titles, icons,
 * fullscreen video and location prompts each become a call on the activity, mostly keyed by a view
 * id so the activity can tell which pane sent them.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zallezo.split_browser.R;

class BrowserChromeClient extends WebChromeClient {

	final BrowserWebView webView;

	BrowserChromeClient(BrowserWebView webView) {
		this.webView = webView;
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Inflated with no parent, so the root's layout params from the file are not applied;
		// WebView shows this view while a video loads.
		return LayoutInflater.from(this.webView.activity).inflate(R.layout.prog_lyt, null);
	}

	/**
	 * The dialog cannot be cancelled, so back does not close it and the user must pick yes or no;
	 * both buttons get a listener built from the same origin and callback.
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		//Asks the user before the site may use the device's location.
		new AlertDialog.Builder(this.webView.activity)
		.setPositiveButton(R.string.yes, new GeolocationClickListener(origin, callback))
		.setNegativeButton(R.string.no, new GeolocationClickListener(origin, callback))
		.setCancelable(false)
		.setMessage(this.webView.activity.getString(R.string.geo_msg, origin)).show();
	}

	@Override
	public void onHideCustomView() 
	{
		this.webView.activity.closeFullView();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) 
	{
		this.webView.activity.updateProgress(view.getId(), newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) 
	{
		// The bitmap argument is not passed on; the activity is given the view and reads the icon
		// from it.
		this.webView.activity.onFaviconChanged(view);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) 
	{
		//Updates tabs when a new title is received.
		this.webView.activity.refreshLists();
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) 
	{
		// Uses this client's own view id rather than the view argument, since the argument here is
		// the video view, not a browser.
		this.webView.activity.showFullscreenView(this.webView.getId(), view, callback);
	}
	
	

}
