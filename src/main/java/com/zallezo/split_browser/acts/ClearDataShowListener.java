package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

class ClearDataShowListener implements DialogInterface.OnShowListener 
{
	final SettingsAct settings;
	private final AlertDialog dialog;
	private final CheckBox historyBox;
	private final CheckBox cookiesBox;
	private final CheckBox cacheBox;

	ClearDataShowListener(SettingsAct settings, AlertDialog dialog,	CheckBox historyBox, CheckBox cookiesBox, CheckBox cacheBox) 
	{
		super();
		this.settings = settings;
		this.dialog = dialog;
		this.historyBox = historyBox;
		this.cookiesBox = cookiesBox;
		this.cacheBox = cacheBox;
	}

	@Override
	public void onShow(DialogInterface d) 
	{
		Button accept = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		accept.setOnClickListener(new ClearDataClickListener(this, historyBox, cookiesBox, cacheBox, dialog));
	}	

}
