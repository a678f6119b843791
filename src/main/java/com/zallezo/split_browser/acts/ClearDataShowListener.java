/*
 * Replaces the positive button's click handler once the clear-data dialog is shown, so the
 * at-least-one-box check runs before the dialog can close.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

class ClearDataShowListener implements DialogInterface.OnShowListener 
{
	final SettingsAct settings;
	private final AlertDialog dialog;
	private final CheckBox cacheBox;
	private final CheckBox historyBox;
	private final CheckBox cookiesBox;

	ClearDataShowListener(SettingsAct settings, AlertDialog dialog,	CheckBox cacheBox, CheckBox historyBox, CheckBox cookiesBox) 
	{
		this.settings = settings;
		this.dialog = dialog;
		this.cacheBox = cacheBox;
		this.historyBox = historyBox;
		this.cookiesBox = cookiesBox;
	}

	@Override
	public void onShow(DialogInterface d) 
	{
		// getButton only gives the button after the dialog is shown, hence onShow; a listener set
		// directly on the button stops the automatic dismiss.
		Button accept = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		accept.setOnClickListener(new ClearDataClickListener(this, cacheBox, historyBox, cookiesBox, dialog));
	}	

}
