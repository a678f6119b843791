package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

/**
 * Any button this is attached to starts deleting all bookmarks; the which argument is ignored.
 */
class StartTaskClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;

    StartTaskClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteAllBookmarksTask(activity).execute();
    }
}
