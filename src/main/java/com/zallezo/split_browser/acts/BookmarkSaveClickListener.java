/*
 * Validates the bookmark dialog's name and address fields, then saves the bookmark and closes the
 * dialog. The fields are read from the dialog's content view through the activity's helper. If
 * either field is missing, a toast is shown and the dialog stays open so the user can correct it.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zallezo.split_browser.R;
import com.zallezo.split_browser.Bookmark;

class BookmarkSaveClickListener implements View.OnClickListener {
    final BookmarkDialogShowListener parent;
    private final View view;
    private final Bookmark bookmark;
    private final AlertDialog dialog;

    BookmarkSaveClickListener(BookmarkDialogShowListener parent, View view, Bookmark bookmark, AlertDialog dialog) {
        this.parent = parent;
        this.view = view;
        this.bookmark = bookmark;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both trimmed fields must be non-null. The helper is called again in each setter below,
        // so each field is read twice.
        if (parent.activity.helper.getTrimmedTextOrNull(view, R.id.bkName) != null && parent.activity.helper.getTrimmedTextOrNull(view, R.id.bkAdrs) != null) {
            bookmark.setTitle(parent.activity.helper.getTrimmedTextOrNull(view, R.id.bkName));
            bookmark.setUrl(parent.activity.helper.getTrimmedTextOrNull(view, R.id.bkAdrs));
            // The save runs as a task on the same Bookmark object passed to the dialog, now
            // holding the trimmed title and URL.
            new SaveBookmarkTask(parent.activity).execute(bookmark);
            dialog.dismiss();
        } else
            Toast.makeText(parent.activity, R.string.enter_bkval, Toast.LENGTH_SHORT).show();
    }
}
