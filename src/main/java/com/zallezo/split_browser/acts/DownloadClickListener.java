package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

/**
 * Starts the confirmed download of url, saved under filename, whichever button this is attached to.
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
    final MainAct activity;
    private final String url;
    private final String filename;

    /**
     * url and filename are fixed here, so nothing typed after the dialog is built reaches the
     * download.
     */
    DownloadClickListener(MainAct activity, String url, String filename) {
        this.activity = activity;
        this.url = url;
        this.filename = filename;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadFile(url, filename);
    }
}
