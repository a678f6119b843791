/*
 * Receives license check results for MainAct. Allowed results are only logged. A refusal can show
 * a non-cancelable dialog whose Close button finishes the activity, and application errors are
 * logged only while the activity is not finishing.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.util.Log;

import com.zallezo.split_browser.R;
import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCallback implements LicenseCheckerCallback {
  final MainAct activity;

  LicenseCallback(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public void allow(int policyReason) {
    Log.i("SPLIT_BRO", "License.policyReason: " + policyReason);
  }

  @Override
  public void dontAllow(int policyReason) {
    Log.e("SPLIT_BRO", "License.policyReason: " + policyReason);
    // 561: the license check reported the app as not licensed
    if(!activity.isFinishing() && policyReason == 561) {
      // The isFinishing check keeps a dialog from being built on an activity that is going away.
      AlertDialog dialog =
          new AlertDialog.Builder(activity).setPositiveButton(R.string.close,
              new FinishOnClickListener(this)).setMessage(
              R.string.invalid_license).setCancelable(false).setTitle(
              R.string.license_error).show();
      activity.showDialog(dialog);
    }
  }

  @Override
  public void applicationError(int applicationError) {
    // Errors that arrive while the activity is finishing are dropped without logging.
    if(!activity.isFinishing()) {
      Log.e("SPLIT_BRO", "License.applicationError: " + applicationError);
    }
  }
}
