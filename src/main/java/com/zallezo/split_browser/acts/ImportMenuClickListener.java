/*
 * Closes the bookmarks dialog and opens the file chooser to select a bookmark file for import.
 */
package com.zallezo.split_browser.acts;

import android.view.View;

class ImportMenuClickListener implements View.OnClickListener {
    final MainAct activity;

    ImportMenuClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bookmarksDialog.dismiss();
        activity.openFileChooser();
    }
}
