/*
 * Shows a typed URL as the preference summary and warns when it lacks an http, https or file
 * scheme, yet still accepts the value.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.preference.Preference;

import com.zallezo.split_browser.R;

class UrlPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	final SettingsAct settings;

	UrlPreferenceChangeListener(SettingsAct settings) 
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		String newUrl = (String) newValue;
		preference.setSummary(newUrl);
		if (!newUrl.matches("^(https?|HTTPS?|file|FILE):///?.*")) 
		{
			new AlertDialog.Builder(settings)
			.setPositiveButton(android.R.string.ok, null)
			.setTitle(R.string.missing_protocol)
			.setMessage(R.string.protocol_sure)
			.show();
		}
		return true;
	}

}
