/*
 * Click handler for a bookmark row. It loads the bookmark at the clicked position into the first
 * web view, then shows the first web pane.
 */
package com.zallezo.split_browser.acts;

import android.view.View;
import android.widget.AdapterView;

import com.zallezo.split_browser.Bookmark;

class LeftItemClickListener implements AdapterView.OnItemClickListener {
  final MainAct activity;

  LeftItemClickListener(MainAct activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    activity.webView1.loadUrl(((Bookmark)activity.bookmarks.get(position)).getUrl());
    activity.showWebPane1();
  }
}
