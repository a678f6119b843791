/*
 * Runs a task that deletes all bookmarks when the user confirms the delete-all dialog.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

class DeleteAllClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;

    DeleteAllClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task takes no arguments; which button was pressed is not checked.
        new DeleteAllBookmarksTask(activity).execute();
    }
}
