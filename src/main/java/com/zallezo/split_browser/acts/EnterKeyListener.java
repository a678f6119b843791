/*
 * Handles the Enter key in address fields and submits the address on key press. It remembers the
 * previous key and field across calls. This lets a Ctrl key event on the same field just before
 * Enter trigger address completion first.
 */
package com.zallezo.split_browser.acts;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class EnterKeyListener implements View.OnKeyListener {
    final MainAct activity;
    /**
     * Both fields start at zero and are updated after every key event, including non-Enter keys.
     */
    private int lastViewId;
    private int lastKeyCode;

    EnterKeyListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The cast requires that this listener is only registered on TextView fields.
            TextView addressBar = (TextView) view;
            // Ctrl+Enter on the same field completes the typed address
            if (lastViewId == addressBar.getId() && (lastKeyCode == KeyEvent.KEYCODE_CTRL_LEFT || lastKeyCode == KeyEvent.KEYCODE_CTRL_RIGHT))
                addressBar.setText(activity.helper.completeAddress(addressBar.getText().toString()));
            // the key's release is consumed without submitting again
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                activity.submitAddress(addressBar);
            // Both the press and the release of Enter are reported as consumed.
            handled = true;
        }
        // Enter itself is recorded too. With Ctrl down, Ctrl up, Enter down, Enter up, only the
        // Enter down completes the address, because Enter up sees Enter as the last key.
        lastViewId = view.getId();
        lastKeyCode = keyCode;
        return handled;
    }
}
