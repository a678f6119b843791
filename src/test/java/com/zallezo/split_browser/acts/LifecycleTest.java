/*
 * Checks the activity across launch intents, back presses and rotation. A link from another app
 * opens in the left half. Back closes full screen first, then asks twice before exiting while
 * clearing the chosen data. A rotation rebuilds the layout but keeps the same web views and notes.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LifecycleTest extends AppTest {
  @Test
  public void linksFromOtherAppsOpenInAHalfMaximisedWhenSet() {
    setPref("INTENT_MAX_MODE", true);
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/page")));
    assertEquals("http://example.org/page", act.webView1.getUrl());
    View bar = act.findViewById(R.id.bar1);
    // When maximised, the divider's top margin is the screen height less 24, 12 and
    // screenHeightDiff, the height above the layout that LayoutChangeListener keeps.
    assertEquals(act.screenHeight - 24 - 12 - act.screenHeightDiff,
        ((RelativeLayout.LayoutParams) bar.getLayoutParams()).topMargin);
    assertEquals(View.INVISIBLE, act.findViewById(R.id.tool2).getVisibility());
    // A second link arriving while the activity runs also goes to the left half.
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/next")));
    assertEquals("http://example.org/next", act.webView1.getUrl());
  }

  @Test
  public void backClosesFullScreenThenExitsOnTheSecondPressClearingData() {
    setPref("CLEAR_HISTORY", true);
    setPref("CLEAR_CACHE", true);
    setPref("CLEAR_COOKIES", true);
    launch();
    CookieManager.getInstance().setCookie("http://example.org", "id=1");
    shadowOf(act.webView1).getWebChromeClient().onShowCustomView(new View(act), () -> { });
    // The first back leaves full screen, the second only warns, and the third finishes and clears
    // history, cache and cookies as the preferences ask.
    act.onBackPressed();
    assertEquals(View.GONE, act.findViewById(R.id.vdo1).getVisibility());
    act.onBackPressed();
    assertEquals(text(R.string.press_again), toast());
    assertFalse(act.isFinishing());
    act.onBackPressed();
    assertTrue(act.isFinishing());
    assertTrue(shadowOf(act.webView1).wasClearHistoryCalled());
    assertTrue(shadowOf(act.webView2).wasClearHistoryCalled());
    assertTrue(shadowOf(act.webView1).wasClearCacheCalled());
    assertEquals(null, CookieManager.getInstance().getCookie("http://example.org"));
  }

  @Test
  public void rotationInflatesTheOtherLayoutAndCarriesTheHalvesOver() {
    launch();
    act.findViewById(R.id.tAdd2).performClick();
    BrowserWebView left = act.webView1;
    act.notePad1.setText("remember");
    // Switching the qualifiers to landscape and sending the change inflates the landscape layout,
    // where the divider spans the full height.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange(new Configuration(act.getResources().getConfiguration()));
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, act.getResources().getConfiguration().orientation);
    View bar = act.findViewById(R.id.bar1);
    assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, bar.getLayoutParams().height);
    // The same web view object is moved into the new frame rather than recreated.
    assertSame(act.findViewById(R.id.webFrame1), left.getParent());
    assertEquals("remember", act.notePad1.getText().toString());
    assertEquals(1, ((App) act.getApplication()).browsers.size());
    assertEquals("http://www.youtube.com", act.addressBar1.getText().toString());
    assertEquals(text(R.string.license_error), dialogTitle());
  }
}
