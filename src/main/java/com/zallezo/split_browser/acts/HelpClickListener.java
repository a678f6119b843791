/*
 * Opens the help screen when its preference is tapped, starting HelpAct from the settings activity
 * and returning true to mark the click handled.
 */
package com.zallezo.split_browser.acts;

import android.content.Intent;
import android.preference.Preference;

class HelpClickListener implements Preference.OnPreferenceClickListener 
{
	final SettingsAct settings;

	HelpClickListener(SettingsAct settings) 
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		settings.startActivity(new Intent(settings, HelpAct.class));
		return true;
	}

}
