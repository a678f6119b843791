/*
 * Decides what happens when a page starts a download: video file URLs go to the activity's player,
 * and anything else goes to a download confirmation with a filename and size.
 */
package com.zallezo.split_browser.acts;

import android.webkit.DownloadListener;

import com.zallezo.split_browser.Utils;

import java.util.Locale;

/**
 * DownloadListener for use with SplitBrowser.
 */
class BrowserDownloadListener implements DownloadListener 
{
	final BrowserWebView webView;

	BrowserDownloadListener(BrowserWebView webView) 
	{
		this.webView = webView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) 
	{
		// The URL is lower-cased first, so an ending such as .MP4 also plays.
		if (url.toLowerCase(Locale.US).matches("^.*(.3gp|.mp4|.mkv|.webm)$")) 
		{
			this.webView.activity.playVideo(this.webView.getId(), url);
		} 
		else 
		{
			Utils utils = new Utils();
			String filename = utils.lastPathSegment(url);
			String filenameFromHeader = utils.extractValue(contentDisposition);
			// A filename from the Content-Disposition header wins; when extractValue returns null
			// the last URL path segment is kept.
			filename = filenameFromHeader == null ? filename : filenameFromHeader;
			this.webView.activity.confirmDownload(url, filename, size);
		}
	}

	

}
