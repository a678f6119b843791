/*
 * Closes the bookmarks dialog and then opens the export dialog in its place.
 */
package com.zallezo.split_browser.acts;

import android.view.View;

class ExportMenuClickListener implements View.OnClickListener {
    final MainAct activity;

    ExportMenuClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the bookmarks dialog does not stay open under the export dialog.
        activity.bookmarksDialog.dismiss();
        activity.exportBookmarksDialog();
    }
}
