package com.zallezo.split_browser.acts;

import android.preference.Preference;

class SettingsActionClickListener implements Preference.OnPreferenceClickListener 
{
	final SettingsAct settings;

	SettingsActionClickListener(SettingsAct settings) 
	{
		super();
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		settings.showClearDataDialog();
		return true;
	}
	

}
