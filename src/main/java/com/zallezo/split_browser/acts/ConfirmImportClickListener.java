/*
 * Starts an import of an already-parsed bookmark list when the user confirms the import dialog.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

import java.util.List;

class ConfirmImportClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final List bookmarks;

    ConfirmImportClickListener(MainAct activity, List bookmarks) {
        this.activity = activity;
        this.bookmarks = bookmarks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, and the raw list is handed to the task unchanged.
        new ImportBookmarksTask(activity).execute(bookmarks);
    }
}
