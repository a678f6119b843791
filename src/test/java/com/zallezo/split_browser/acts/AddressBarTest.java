package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;

public class AddressBarTest extends AppTest {
  @Test
  public void goLoadsAnAddressOrASearchInItsHalf() {
    launch();
    act.addressBar1.setText("example.org");
    act.addressBar1.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals("http://example.org", shadowOf(act.webView1).getLastLoadedUrl());
    act.addressBar2.setText("split screen");
    act.addressBar2.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals("http://www.google.com/search?nota=1&q=split%20screen",
        shadowOf(act.webView2).getLastLoadedUrl());
  }

  @Test
  public void enterLoadsAndCtrlEnterCompletesTheAddress() {
    launch();
    act.addressBar2.setText("https://example.org/x");
    act.addressBar2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("https://example.org/x", shadowOf(act.webView2).getLastLoadedUrl());
    act.addressBar1.setText("example");
    act.addressBar1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT));
    act.addressBar1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("http://www.example.com", shadowOf(act.webView1).getLastLoadedUrl());
  }
}
