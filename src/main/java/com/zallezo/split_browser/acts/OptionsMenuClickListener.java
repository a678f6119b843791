/*
 * Dispatches the options popup menu for whichever half of the split screen the activity marks as
 * the context web view. Most items act on that view, chosen by its id, or on the other half. They
 * swap pane visibility, open bookmark and note panes, swap or copy pages between halves, or start
 * settings. Pane state lives in the activity's fields and view tags, which this listener sets
 * directly.
 */
package com.zallezo.split_browser.acts;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zallezo.split_browser.R;
import com.zallezo.split_browser.Bookmark;

class OptionsMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final MainAct activity;

    OptionsMenuClickListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnuNewTab:
                // The new tab's page comes from the NEW_TAB_PG preference and falls back to the
                // literal address when that preference is unset.
                activity.addTab(activity.contextWebView.getId(), PreferenceManager.getDefaultSharedPreferences(activity).getString("NEW_TAB_PG", "http://www.yahoo.com"));
                break;
            case R.id.mnuViewTabs:
                // 3201 is the id of the first web view, 3202 of the second
                if (activity.contextWebView.getId() == 3201) {
                    // The flag is set alongside the visibility change so the activity's state
                    // matches what is on screen.
                    activity.tabPaneShown1 = true;
                    activity.tabPane1.setVisibility(View.VISIBLE);
                    activity.webPane1.setVisibility(View.GONE);
                } else {
                    activity.tabPaneShown2 = true;
                    activity.tabPane2.setVisibility(View.VISIBLE);
                    activity.webPane2.setVisibility(View.GONE);
                }
                break;
            case R.id.mnuAddBk:
                // An address that is already bookmarked shows a toast instead of opening the
                // dialog, which prevents duplicates.
                if (activity.isBookmarked(activity.contextWebView.getUrl()))
                    Toast.makeText(activity, R.string.bk_exists, Toast.LENGTH_SHORT).show();
                else
                    activity.showBookmarkDialog(new Bookmark(activity.contextWebView.getTitle(), activity.contextWebView.getUrl(), activity.contextWebView.getFavicon()));
                break;
            case R.id.mnuViewBkmarks:
                if (activity.contextWebView.getId() == 3201) {
                    activity.bookmarkPaneShown1 = true;
                    activity.bookmarkPane1.setVisibility(View.VISIBLE);
                    activity.webPane1.setVisibility(View.GONE);
                } else {
                    activity.bookmarkPaneShown2 = true;
                    activity.bookmarkPane2.setVisibility(View.VISIBLE);
                    activity.webPane2.setVisibility(View.GONE);
                }
                break;
            case R.id.mnuSwapHalves:
                activity.closeFullView();
                BrowserWebView temp = activity.webView1;
                // The first address bar's text is captured now, because it is needed after the
                // first half is re-bound.
                String url = activity.addressBar1.getText().toString();
                // Both frames are emptied before re-adding, because an Android view can belong to
                // only one parent at a time.
                activity.webFrame1.removeAllViews();
                activity.webFrame2.removeAllViews();
                activity.webView1 = activity.webView2;
                // Ids are reassigned so 3201 always belongs to whichever view sits in the first
                // frame.
                activity.webView1.setId(3201);
                activity.webFrame1.addView(activity.webView1);
                // A view that has not loaded a page returns a null URL, so the address text from
                // its old half is carried over instead. For example, if the second half shows
                // typed text and has no page, the first half shows that text after the swap.
                activity.updateUrl(3201, (activity.webView1.getUrl() == null) ? activity.addressBar2.getText().toString() : activity.webView1.getUrl());
                activity.webView2 = temp;
                activity.webView2.setId(3202);
                activity.webFrame2.addView(activity.webView2);
                activity.updateUrl(3202, (activity.webView2.getUrl() == null) ? url : activity.webView2.getUrl());
                activity.showWebPane1();
                activity.showWebPane2();
                break;
            case R.id.mnuCopyPg:
                activity.closeFullView();
                // The target is whichever half is not the context view.
                BrowserWebView otherWebView = (activity.contextWebView.getId() == 3201) ? activity.webView2 : activity.webView1;
                otherWebView.loadUrl(activity.contextWebView.getUrl());
                activity.showWebPane1();
                activity.showWebPane2();
                break;
            case R.id.mnuFindPg:
                // Opens the find bar with no starting text and without forcing the keyboard up.
                activity.contextWebView.showFindDialog(null, false);
                break;
            case R.id.mnuNotes:
                if (activity.contextWebView.getId() == 3201) {
                    // Notes mark their open state with a view tag rather than a boolean field,
                    // unlike the tab and bookmark panes.
                    activity.notePad1.setTag("SHOWN");
                    activity.notePane1.setVisibility(View.VISIBLE);
                    activity.webPane1.setVisibility(View.GONE);
                } else {
                    activity.notePad2.setTag("SHOWN");
                    activity.notePane2.setVisibility(View.VISIBLE);
                    activity.webPane2.setVisibility(View.GONE);
                }
                break;
            case R.id.mnuSettings:
                activity.startActivity(new Intent(activity, SettingsAct.class));
                break;
        }
        // True is returned for every item, including ids not listed, so every click is reported as
        // handled.
        return true;
    }
}
