/*
 * Relays page-load events of one BrowserWebView to MainAct, keyed by the view's id, and sends
 * every link through BrowserWebView.loadUrl instead of default WebView loading.
 */
package com.zallezo.split_browser.acts;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {

	final BrowserWebView webView;

	BrowserWebViewClient(BrowserWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) 
	{
		webView.activity.updateUrl(view.getId(), url);		
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
		webView.activity.updateUrl(view.getId(), url);
		// The old favicon is cleared when a new page starts, so a tab does not show the previous
		// page's icon.
		webView.activity.clearFavicon(view.getId());
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
	{
		// The handler is passed on so the login dialog's buttons can later proceed or cancel it.
		webView.activity.showLoginDialog(handler, host, realm);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
	{
	    //Warn about SSL error encountered during URL loading.
		webView.activity.showSslWarning(view.getId(), handler);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// Routing links through the custom loadUrl applies its app-launch, video and network
		// checks; returning true stops WebView from also loading the URL itself.
		webView.loadUrl(url);
		return true;
	}
	

}
