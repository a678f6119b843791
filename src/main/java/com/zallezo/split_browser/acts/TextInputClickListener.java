package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.widget.EditText;

class TextInputClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final EditText input;

    TextInputClickListener(MainAct activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the text when the button is pressed, not when the dialog is built, so the latest
        // input is exported.
        activity.exportBookmarks(input.getText().toString());
    }
}
