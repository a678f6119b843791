/*
 * Opens the bookmark dialog with an empty Bookmark, after closing the bookmarks list dialog.
 */
package com.zallezo.split_browser.acts;

import android.view.View;

import com.zallezo.split_browser.Bookmark;

class NewBookmarkClickListener implements View.OnClickListener {
    final MainAct activity;

    NewBookmarkClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bookmarksDialog.dismiss();
        // An empty bookmark makes the dialog start blank. Saving then fills in its title and URL.
        activity.showBookmarkDialog(new Bookmark());
    }
}
