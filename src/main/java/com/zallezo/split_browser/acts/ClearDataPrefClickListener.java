/*
 * Shows the clear-data dialog from the settings screen when its preference is tapped, returning
 * true to mark the click handled.
 */
package com.zallezo.split_browser.acts;

import android.preference.Preference;

class ClearDataPrefClickListener implements Preference.OnPreferenceClickListener 
{
	final SettingsAct settings;

	ClearDataPrefClickListener(SettingsAct settings) 
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		settings.showClearDataDialog();
		return true;
	}
	

}
