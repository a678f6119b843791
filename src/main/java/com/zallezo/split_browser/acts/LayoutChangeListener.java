package com.zallezo.split_browser.acts;

import android.view.View;

/**
 * Keeps screenHeightDiff, the height above the browser layout, which moveDivider reads to place
 * the divider bar.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
  final MainAct activity;

  LayoutChangeListener(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    activity.screenHeightDiff = activity.screenHeight - (bottom - top);
  }
}
