/*
 * Answers a page's location request from a dialog button: the positive button grants the origin,
 * any other button denies it, and each answer is passed with retain set to false.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

class GeolocationClickListener implements DialogInterface.OnClickListener 
{
	private final String origin;
	private final GeolocationPermissions.Callback callback;

	GeolocationClickListener(String origin, GeolocationPermissions.Callback callback) 
	{
		this.origin = origin;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.callback.invoke(this.origin, which == DialogInterface.BUTTON_POSITIVE, false);
	}
}
