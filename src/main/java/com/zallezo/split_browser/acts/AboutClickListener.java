/*
 * Opens the about screen when its preference is tapped, starting AboutAct from the settings
 * activity and returning true to mark the click handled.
 */
package com.zallezo.split_browser.acts;

import android.content.Intent;
import android.preference.Preference;

class AboutClickListener implements Preference.OnPreferenceClickListener 
{
	final SettingsAct settings;

	AboutClickListener(SettingsAct settings) 
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		settings.startActivity(new Intent(settings, AboutAct.class));
		return true;
	}
	

}
