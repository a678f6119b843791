/*
 * Records a declined end-user licence and then closes the activity, so the app cannot be used
 * without acceptance.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

class FirstRunDeclineEulaListener implements DialogInterface.OnClickListener {
    final MainAct activity;

    FirstRunDeclineEulaListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.helper.setEulaAccepted(activity, false);
        // The refusal is saved before finishing, so the stored value is updated even though the
        // activity ends.
        activity.finish();
    }
}
