/*
 * Dialog button listener that finishes the activity held by the given LicenseCallback.
 */
package com.zallezo.split_browser.acts;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
  final LicenseCallback callback;

  FinishOnClickListener(LicenseCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.activity.finish();
  }
}
