/*
 * Checks the toolbar buttons and the draggable divider between the two browser halves. Page events
 * are fed straight to the web view's Chrome and view clients, and history is faked through
 * Robolectric's web view shadow, so no real page loads.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zallezo.split_browser.R;

import org.junit.Test;

public class ToolbarDividerTest extends AppTest {
  @Test
  public void refreshTurnsToStopWhileLoadingAndNavButtonsFollowHistory() {
    launch();
    WebChromeClient chrome = shadowOf(act.webView1).getWebChromeClient();
    View refresh = act.findViewById(R.id.refresh1);
    // At 40% progress the refresh button becomes stop, marked by its STOP tag; clicking it clears
    // the tag, and a later 100% leaves it cleared.
    chrome.onProgressChanged(act.webView1, 40);
    assertEquals("STOP", refresh.getTag());
    assertEquals(40, ((ProgressBar) act.findViewById(R.id.prog1)).getProgress());
    refresh.performClick();
    assertNull(refresh.getTag());
    chrome.onProgressChanged(act.webView1, 100);
    assertNull(refresh.getTag());
    assertEquals(0, ((ProgressBar) act.findViewById(R.id.prog1)).getMax());

    View back = act.findViewById(R.id.back1);
    View forward = act.findViewById(R.id.fwd1);
    WebViewClient client = shadowOf(act.webView1).getWebViewClient();
    shadowOf(act.webView1).pushEntryToHistory("http://a.example/");
    shadowOf(act.webView1).pushEntryToHistory("http://b.example/");
    // Back and forward states are checked only after onPageFinished, which is called again after
    // the back move before the next check.
    client.onPageFinished(act.webView1, "http://b.example/");
    assertTrue(back.isEnabled());
    assertFalse(forward.isEnabled());
    back.performClick();
    client.onPageFinished(act.webView1, act.webView1.getUrl());
    assertEquals("http://a.example/", act.addressBar1.getText().toString());
    assertFalse(back.isEnabled());
    assertTrue(forward.isEnabled());
    forward.performClick();
    assertEquals("http://b.example/", act.webView1.getUrl());
  }

  /**
   * Sends one move event at the given y to the divider, then runs pending main-looper work so the
   * resulting changes are applied before the checks.
   */
  private void drag(View bar, int y) {
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void draggingTheBarMovesItAndHidesTheToolbarsOfAHalfTooSmall() {
    launch();
    View bar = act.findViewById(R.id.bar1);
    View top = act.findViewById(R.id.tool1);
    View bottom = act.findViewById(R.id.tool2);
    int above = act.screenHeightDiff;
    int[] onScreen = new int[2];
    bar.getLocationOnScreen(onScreen);
    // The divider starts centred at half the screen height less 24; after a drag to 300 its top
    // sits 12 above the finger, at 288.
    assertEquals(act.screenHeight / 2 - 24, onScreen[1]);
    drag(bar, 300);
    bar.getLocationOnScreen(onScreen);
    assertEquals(300 - 12, onScreen[1]);
    assertEquals(View.VISIBLE, top.getVisibility());
    assertEquals(View.VISIBLE, bottom.getVisibility());
    // Forty pixels below screenHeightDiff leaves the upper half too small, so the top toolbar goes
    // invisible; forty above the bottom edge does the same to the lower toolbar.
    drag(bar, above + 40);
    assertEquals(View.INVISIBLE, top.getVisibility());
    assertEquals(View.VISIBLE, bottom.getVisibility());
    drag(bar, act.screenHeight - 40);
    assertEquals(View.VISIBLE, top.getVisibility());
    assertEquals(View.INVISIBLE, bottom.getVisibility());
  }
}
