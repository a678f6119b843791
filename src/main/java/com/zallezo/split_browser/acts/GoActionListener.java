/*
 * Submits an address field when the soft keyboard's Go action is pressed.
 */
package com.zallezo.split_browser.acts;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GoActionListener implements TextView.OnEditorActionListener {
    final MainAct activity;

    GoActionListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the Go action is handled.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.submitAddress(view);
            return true;
        } else
            return false;
    }
}
