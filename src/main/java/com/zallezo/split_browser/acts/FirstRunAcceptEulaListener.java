/*
 * Records that the end-user licence was accepted when its positive button is clicked.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

class FirstRunAcceptEulaListener implements DialogInterface.OnClickListener {
    final MainAct activity;

    FirstRunAcceptEulaListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored with a value of true; unlike the decline path, the activity keeps running.
        activity.helper.setEulaAccepted(activity, true);
    }
}
