/*
 * Exercises the tab panes of the two browser halves: storing the current page as a tab, switching
 * to it, closing one tab or all of them, and the tab context menu. Tabs from both halves live in
 * one list on the App object, which tabs() reads, so adding from either pane grows the same list.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.R;

import java.util.List;

import org.junit.Test;

public class TabsTest extends AppTest {
  private List tabs() {
    return ((App) act.getApplication()).browsers;
  }

  /**
   * Robolectric lays out no list rows by itself, so populateItems builds them before the row at
   * the position is read; getChildAt gives null past the last row.
   */
  private View row(int list, int position) {
    ListView view = act.findViewById(list);
    shadowOf(view).populateItems();
    return view.getChildAt(position);
  }

  @Test
  public void paneOpensClosesAndAddsTabs() {
    launch();
    optionsMenu(R.id.option1, R.id.mnuViewTabs);
    // Adding a tab stores the pane's current browser, here the YouTube start page, in the shared
    // list and shows the web pane again.
    act.findViewById(R.id.tAdd1).performClick();
    assertEquals(View.VISIBLE, act.webPane1.getVisibility());
    BrowserWebView youtube = (BrowserWebView) tabs().get(0);
    assertEquals("http://www.youtube.com", youtube.getUrl());

    optionsMenu(R.id.option1, R.id.mnuViewTabs);
    // Picking the stored tab swaps it back into the pane and puts the browser it replaced, now on
    // the new-tab page, in its place in the list.
    row(R.id.tList1, 0).findViewById(R.id.lytTab1).performClick();
    assertSame(youtube, act.webView1);
    assertEquals("http://www.yahoo.com", ((BrowserWebView) tabs().get(0)).getUrl());
    assertEquals(View.GONE, act.tabPane1.getVisibility());

    optionsMenu(R.id.option2, R.id.mnuViewTabs);
    // Pane 2 lists the same single tab, so closing it there empties the shared list.
    row(R.id.tList2, 0).findViewById(R.id.tabClose).performClick();
    assertTrue(tabs().isEmpty());
    act.findViewById(R.id.tClose2).performClick();
    assertEquals(View.GONE, act.tabPane2.getVisibility());
    assertEquals(View.VISIBLE, act.webPane2.getVisibility());
  }

  @Test
  public void tabContextMenuOpensBookmarksAndClosesTabs() {
    launch();
    act.findViewById(R.id.tAdd1).performClick();
    act.findViewById(R.id.tAdd2).performClick();
    assertEquals(2, tabs().size());
    contextMenu(row(R.id.tList1, 0).findViewById(R.id.lytTab1), R.id.mnuOpenTab1);
    assertEquals("http://www.youtube.com", act.webView1.getUrl());
    // Opening pane 2's tab, which holds pane 2's Google start page, through the other-pane item
    // loads it in pane 1.
    contextMenu(row(R.id.tList2, 0).findViewById(R.id.lytTab2), R.id.mnuOpenOtherTab2);
    assertEquals("http://www.google.com", act.webView1.getUrl());
    contextMenu(row(R.id.tList1, 0).findViewById(R.id.lytTab1), R.id.mnuAddBkTab);
    assertEquals(text(R.string.add_bk), dialogTitle());
    contextMenu(row(R.id.tList1, 0).findViewById(R.id.lytTab1), R.id.mnuCloseTab);
    assertEquals(1, tabs().size());
    contextMenu(row(R.id.tList2, 0).findViewById(R.id.lytTab2), R.id.mnuCloseAllTab);
    assertTrue(tabs().isEmpty());
  }
}
