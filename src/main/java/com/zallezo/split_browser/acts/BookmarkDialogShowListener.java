/*
 * Wires a bookmark dialog's positive button to the save handler once the dialog appears. The
 * listener is built with the activity, the dialog, its content view and the bookmark being edited.
 * On show, it passes all of these to a BookmarkSaveClickListener. That listener then decides
 * whether the dialog closes.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.zallezo.split_browser.Bookmark;

class BookmarkDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Package-private so the save listener can reach the activity through its parent reference.
     */
    final MainAct activity;
    private final AlertDialog dialog;
    private final View view;
    private final Bookmark bookmark;

    BookmarkDialogShowListener(MainAct activity, AlertDialog dialog, View view, Bookmark bookmark) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
        this.bookmark = bookmark;
    }

    @Override
    public void onShow(DialogInterface interfaceDialog) {
        // The button is fetched here rather than at construction because an AlertDialog's buttons
        // are not available until it is shown.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Replacing the button's click listener means a click no longer closes the dialog by
        // itself; only the save listener's dismiss closes it.
        button.setOnClickListener(new BookmarkSaveClickListener(this, view, bookmark, dialog));
    }
}
