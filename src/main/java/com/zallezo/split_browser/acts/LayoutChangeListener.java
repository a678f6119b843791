package com.zallezo.split_browser.acts;

import android.graphics.Rect;
import android.view.View;

/**
 * Keeps screenHeightDiff, the height above the browser layout, which moveDivider reads to place
 * the divider bar: the screen height below the status bar, as measureBar takes it, less the
 * layout's new height.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
  final MainAct activity;

  LayoutChangeListener(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Rect rect = new Rect();
    // The visible frame's top gives the status bar height.
    v.getWindowVisibleDisplayFrame(rect);
    // Example: heightPixels 1920, rect.top 60 and a new layout height of 1500 give 360; the old
    // bounds are not used.
    activity.screenHeightDiff = activity.getResources().getDisplayMetrics().heightPixels
        - rect.top - (bottom - top);
  }
}
