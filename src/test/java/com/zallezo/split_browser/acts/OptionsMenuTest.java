/*
 * Picks items from each half's options menu and checks panes, tabs, swapping, copying and adding
 * bookmarks.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.R;

import org.junit.Test;

public class OptionsMenuTest extends AppTest {
  @Test
  public void paneItemsShowTheirPanesInTheirHalf() {
    launch();
    optionsMenu(R.id.option1, R.id.mnuViewTabs);
    assertEquals(View.VISIBLE, act.tabPane1.getVisibility());
    assertEquals(View.GONE, act.webPane1.getVisibility());
    optionsMenu(R.id.option2, R.id.mnuViewBkmarks);
    assertEquals(View.VISIBLE, act.bookmarkPane2.getVisibility());
    assertEquals(View.GONE, act.webPane2.getVisibility());
    optionsMenu(R.id.option2, R.id.mnuNotes);
    assertEquals(View.VISIBLE, act.notePane2.getVisibility());
    // The open note pad carries the SHOWN tag.
    assertEquals("SHOWN", act.notePad2.getTag());
    optionsMenu(R.id.option1, R.id.mnuSettings);
    assertEquals(SettingsAct.class.getName(),
        shadowOf(act).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void newTabSwapAndCopyActOnThePages() {
    launch();
    BrowserWebView first = act.webView1;
    optionsMenu(R.id.option1, R.id.mnuNewTab);
    assertEquals("http://www.yahoo.com", act.webView1.getUrl());
    // A new tab loads a start page on the left, and the replaced view stays in App.browsers.
    assertTrue(((App) act.getApplication()).browsers.contains(first));
    optionsMenu(R.id.option1, R.id.mnuSwapHalves);
    // Swapping exchanges the pages: the new tab's page moves right, and the right half's page
    // moves left.
    assertEquals("http://www.google.com", act.addressBar1.getText().toString());
    assertEquals("http://www.yahoo.com", act.addressBar2.getText().toString());
    // Copying from the right half then loads that same page, the new tab's, on the left.
    optionsMenu(R.id.option2, R.id.mnuCopyPg);
    assertEquals("http://www.yahoo.com", act.webView1.getUrl());
  }

  @Test
  public void addBookmarkStoresThePageOnceAndThenSaysItExists() {
    launch();
    // After the page is reported finished, confirming the add dialog stores a third bookmark;
    // adding the same page again only shows a toast that it exists.
    shadowOf(act.webView1).getWebViewClient().onPageFinished(act.webView1, "http://www.youtube.com");
    optionsMenu(R.id.option1, R.id.mnuAddBk);
    assertEquals(text(R.string.add_bk), dialogTitle());
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    idleUntil(() -> act.bookmarks.size() == 3);
    optionsMenu(R.id.option1, R.id.mnuAddBk);
    assertEquals(text(R.string.bk_exists), toast());
  }
}
