/*
 * Handles the positive button of the clear-data dialog: it clears the checked kinds of data
 * through SettingsAct and closes the dialog, or, when no box is checked, shows a toast and leaves
 * the dialog open.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zallezo.split_browser.R;

class ClearDataClickListener implements View.OnClickListener 
{
	final ClearDataShowListener showListener;
	private final CheckBox cacheBox;
	private final CheckBox historyBox;
	private final CheckBox cookiesBox;
	private final AlertDialog dialog;

	ClearDataClickListener(ClearDataShowListener showListener, CheckBox cacheBox,
			CheckBox historyBox, CheckBox cookiesBox, AlertDialog dialog) 
	{
		this.showListener = showListener;
		this.cacheBox = cacheBox;
		this.historyBox = historyBox;
		this.cookiesBox = cookiesBox;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// With nothing checked the dialog stays open; e.g. only cache checked calls
		// clearData(true, false, false) and then dismisses.
		if (cacheBox.isChecked() || historyBox.isChecked() || cookiesBox.isChecked()) 
		{
			showListener.settings.clearData(cacheBox.isChecked(), historyBox.isChecked(), cookiesBox.isChecked());
			dialog.dismiss();
		} 
		else 
		{
			Toast.makeText(showListener.settings, R.string.select_clear, Toast.LENGTH_SHORT).show();
		}
	}	

}
