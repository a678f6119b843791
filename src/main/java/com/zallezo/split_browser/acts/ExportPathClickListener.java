package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Exports to the typed path on any button; an empty field passes an empty string, not null.
 */
class ExportPathClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final EditText pathInput;

    ExportPathClickListener(MainAct activity, EditText pathInput) {
        this.activity = activity;
        this.pathInput = pathInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the text when the button is pressed, not when the dialog is built, so the
        // bookmarks go to the latest path.
        activity.exportBookmarks(pathInput.getText().toString());
    }
}
