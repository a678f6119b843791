package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zallezo.split_browser.R;

class ClearDataClickListener implements View.OnClickListener 
{
	final ClearDataShowListener showListener;
	private final CheckBox historyBox;
	private final CheckBox cookiesBox;
	private final CheckBox cacheBox;
	private final AlertDialog dialog;

	ClearDataClickListener(ClearDataShowListener showListener, CheckBox historyBox,
			CheckBox cookiesBox, CheckBox cacheBox, AlertDialog dialog) 
	{
		super();
		this.showListener = showListener;
		this.historyBox = historyBox;
		this.cookiesBox = cookiesBox;
		this.cacheBox = cacheBox;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		if (historyBox.isChecked() || cookiesBox.isChecked() || cacheBox.isChecked()) 
		{
			showListener.settings.clearData(historyBox.isChecked(), cookiesBox.isChecked(), cacheBox.isChecked());
			dialog.dismiss();
		} 
		else 
		{
			Toast.makeText(showListener.settings, R.string.select_clear, Toast.LENGTH_SHORT).show();
		}
	}	

}
