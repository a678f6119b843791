/*
 * Stores through the settings activity's utils that the user accepted the EULA when the accept
 * button of the EULA dialog is pressed.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

class AcceptEulaListener implements DialogInterface.OnClickListener 
{
	final EulaClickListener owner;

	AcceptEulaListener(EulaClickListener eulaClickListener) 
	{
		this.owner = eulaClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		owner.settings.utils.setEulaAccepted(owner.settings, true);
	}
}
