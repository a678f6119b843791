/*
 * Runnable that resets the owning MainAct's exitPending flag to false when run.
 */
package com.zallezo.split_browser.acts;

class ClearExitPendingRunnable implements Runnable {
  final MainAct activity;

  ClearExitPendingRunnable(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.exitPending = false;
  }
}
