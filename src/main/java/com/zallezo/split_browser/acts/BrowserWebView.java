package com.zallezo.split_browser.acts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.zallezo.split_browser.R;

import java.util.Locale;

/**
 * Extended WebView class for use within SplitBrowser.
 */
public class BrowserWebView extends WebView {

	MainAct activity;

	@SuppressLint("SetJavaScriptEnabled")
	public BrowserWebView(Context context) {
		super(context);
		// The context must be a MainAct; any other context throws ClassCastException here.
		activity = (MainAct) context;

		this.getSettings().setBuiltInZoomControls(true);
		this.getSettings().setSaveFormData(false);
		this.getSettings().setSavePassword(false);
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.getSettings().setPluginState(WebSettings.PluginState.ON);
		this.getSettings().setGeolocationEnabled(true);
		this.setWebChromeClient(new BrowserChromeClient(this));
		this.setWebViewClient(new BrowserWebViewClient(this));
		this.setOnTouchListener(new BrowserTouchListener(this));
		this.setDownloadListener(new BrowserDownloadListener(this));
	}

	/**
	 * Sets the User Agent of the WebView based on the preferences.
	 */
	public void applyUserAgent() 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
		
		if (sharedPreferences.getBoolean("DESKTOP_MODE", false)) 
		{
			this.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
		} 
		else 
		{
			// Null restores the WebView's default user agent.
			this.getSettings().setUserAgentString(null);
		}
	}

	/**
	 * Launches an external app with the provided Intent data.
	 * 
	 * @param intentType
	 * @param data
	 */
	protected void startExternalApp(String intentType, String data) 
	{
		try 
		{
			// If no app can handle the intent, the failure is logged and a toast is shown instead.
			activity.startActivity(new Intent(intentType, Uri.parse(data)));
		} 
		catch (Exception e) 
		{
			Log.e("SPLIT_BRO", "SplitWebView.startApp ERROR!", e);
			Toast.makeText(activity, R.string.no_app, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Extends the original method to return a new tab title when there isn't one already.
	 */
	@Override
	public String getTitle() 
	{
		
		// A page without a title shows the new-tab string.
		return super.getTitle() == null ? activity.getString(R.string.new_tab) : super.getTitle();
	}

	/**
	 * Extends the original method to provide additional checks on the URL.
	 */
	@Override
	public void loadUrl(String url) 
	{
		// Null URLs are ignored.
		if (url != null) 
		{
			// Runs before every branch, so a changed desktop-mode preference takes effect on the
			// next load.
			this.applyUserAgent();
			this.activity.periodicLicenseCheck();
			// Order matters: scheme checks come before the video check, and only the final branch
			// checks the network.
			if (url.startsWith("file:///android_asset") || "about:blank".equals(url)) 
			{
				//Asset pages and blank pages load without a network check.
				super.loadUrl(url);
			} 
			else if (url.toLowerCase(Locale.US).matches("^(vnd.youtube:|mailto:|market:|tel:|geo:).*")) 
			{
				//Launch other app.
				this.startExternalApp(Intent.ACTION_VIEW, url);
			} 
			else if (url.toLowerCase(Locale.US).matches("^.*(.3gp|.mp4|.mkv|.webm)$")) 
			{
				//Play the video.
				this.activity.playVideo(this.getId(), url);
			} 
			else 
			{
				//Let WebView try to load the URL.
				this.activity.checkNetwork();
				super.loadUrl(url);
			}
		}
	}

	/**
	 * Always reports this view as a text editor.
	 */
	@Override
	public boolean onCheckIsTextEditor() 
	{
	    // Reporting true lets the input method treat this view as an editor.
	    return true;
	}

		
	
}
