package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

import java.util.List;

/**
 * Starts an import of the list given at construction; the list is kept by reference, so later
 * changes to it are imported too.
 */
class ListTaskClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final List items;

    ListTaskClickListener(MainAct activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ImportBookmarksTask(activity).execute(items);
    }
}
