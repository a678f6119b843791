/*
 * Types into the two address bars and checks what each half's web view loads after Go, Enter and
 * Ctrl+Enter.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressBarTest extends AppTest {
  @Test
  public void goLoadsAnAddressOrASearchInItsHalf() {
    launch();
    act.addressBar1.setText("example.org");
    act.addressBar1.onEditorAction(EditorInfo.IME_ACTION_GO);
    // A bare host gains the http scheme; text with a space becomes a search query with the space
    // encoded as %20.
    assertEquals("http://example.org", shadowOf(act.webView1).getLastLoadedUrl());
    act.addressBar2.setText("split screen");
    act.addressBar2.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals("http://www.google.com/search?nota=1&q=split%20screen",
        shadowOf(act.webView2).getLastLoadedUrl());
  }

  @Test
  public void enterLoadsOnceAndCtrlEnterCompletesTheAddress() {
    launch();
    ConnectivityManager network = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network a single toast is expected, yet the address still loads.
    shadowOf(network).setActiveNetworkInfo(null);
    act.addressBar2.setText("https://example.org/x");
    // Both the down and the up event of Enter are sent, and only one load and one toast may
    // follow.
    act.addressBar2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    act.addressBar2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertEquals("https://example.org/x", shadowOf(act.webView2).getLastLoadedUrl());
    assertEquals(1, ShadowToast.shownToastCount());
    act.addressBar1.setText("example");
    act.addressBar1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT));
    act.addressBar1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("http://www.example.com", shadowOf(act.webView1).getLastLoadedUrl());
  }
}
