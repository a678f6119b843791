package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

/**
 * Dialog button handler that hands its two stored strings to downloadFile in the order they were
 * passed in, whichever button was pressed.
 */
class MainDialogClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final String firstText;
    private final String secondText;

    MainDialogClickListener(MainAct activity, String firstText, String secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadFile(firstText, secondText);
    }
}
