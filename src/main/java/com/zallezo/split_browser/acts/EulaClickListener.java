/*
 * Shows the EULA in a dialog that cannot be cancelled, so it closes only through accept or
 * decline. The two button listeners receive this object and reach the settings activity through
 * its settings field.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.preference.Preference;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallezo.split_browser.R;

class EulaClickListener implements Preference.OnPreferenceClickListener 
{
	final SettingsAct settings;

	EulaClickListener(SettingsAct settings) 
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		View eulaView = LayoutInflater.from(settings).inflate(R.layout.eula_dlg, null);
		TextView eulaLink = eulaView.findViewById(R.id.txtEula);
		// The HTML string resource is rendered as styled text, and LinkMovementMethod makes the
		// links in it tappable.
		eulaLink.setText(Html.fromHtml(settings.getString(R.string.eula_text)));
		eulaLink.setMovementMethod(LinkMovementMethod.getInstance());
		new AlertDialog.Builder(settings)
		.setPositiveButton(R.string.accept, new AcceptEulaListener(this))
		.setNegativeButton(R.string.decline, new DeclineEulaListener(this))
		.setView(eulaView)
		.setCancelable(false)
		.setTitle(settings.getString(R.string.eula_title))
		.show();
		return true;
	}	

}
