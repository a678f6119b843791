/*
 * Checks what the main activity does on a start from the launcher: the default start pages, the
 * seeded bookmarks, and the EULA and licence dialogs. The licence checker on the test classpath
 * always answers dontAllow, so a licence-error dialog appears at each check. Dialogs are found by
 * title among Robolectric's record of shown dialogs, counting only those still showing.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
  /**
   * Collects the titles of dialogs still showing, in the order they were shown; each is cast to
   * AlertDialog, so a plain Dialog would throw ClassCastException.
   */
  private List<CharSequence> shownTitles() {
    List<CharSequence> titles = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) titles.add(shadowOf((AlertDialog) d).getTitle());
    }
    return titles;
  }

  /**
   * Returns the first showing dialog whose title equals the resource string, and fails the test if
   * there is none.
   */
  private AlertDialog shown(int titleId) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && text(titleId).equals(shadowOf((AlertDialog) d).getTitle())) {
        return (AlertDialog) d;
      }
    }
    throw new AssertionError("not showing: " + text(titleId));
  }

  @Test
  public void launcherStartLoadsStartPagesBookmarksEulaAndLicenceCheck() {
    launch();
    assertEquals("http://www.youtube.com", act.addressBar1.getText().toString());
    assertEquals("http://www.google.com", act.addressBar2.getText().toString());
    assertEquals("http://www.yahoo.com", PreferenceManager.getDefaultSharedPreferences(act)
        .getString("NEW_TAB_PG", null));
    assertEquals("Amazon", ((Bookmark) act.bookmarks.get(0)).getTitle());
    assertEquals("Wikipedia", ((Bookmark) act.bookmarks.get(1)).getTitle());
    // The EULA dialog comes before the licence error, and both are open at once.
    assertEquals(List.of(text(R.string.eula_title), text(R.string.license_error)), shownTitles());
  }

  @Test
  public void acceptedEulaIsStoredAndNotAskedAgain() {
    launch();
    press(shown(R.string.eula_title), DialogInterface.BUTTON_POSITIVE);
    assertTrue(act.helper.isEulaAccepted(act));
    // A pause and resume runs the start-up checks again, which shows whether the stored acceptance
    // keeps the EULA from coming back.
    controller.pause().resume();
    assertFalse(shownTitles().contains(text(R.string.eula_title)));
  }

  @Test
  public void declinedEulaIsStoredAndClosesTheApp() {
    launch();
    press(shown(R.string.eula_title), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(act.helper.isEulaAccepted(act));
    // Declining also writes the EULA key, so the refusal is remembered rather than just absent.
    assertTrue(PreferenceManager.getDefaultSharedPreferences(act).contains("EULA"));
    assertTrue(act.isFinishing());
  }

  @Test
  public void licenceIsCheckedAgainAtTheTwentiethPageLoadAndCloseEndsTheApp() {
    launch();
    shown(R.string.license_error).dismiss();
    // The two start pages plus loads 3 to 19 make 19 loads, still without a licence dialog; load
    // 20, even from the other pane, brings the check back, so the count is shared by both panes.
    for (int load = 3; load < 20; load++) {
      act.webView1.loadUrl("http://example.org/" + load);
    }
    assertFalse(shownTitles().contains(text(R.string.license_error)));
    act.webView2.loadUrl("http://example.org/20");
    press(shown(R.string.license_error), DialogInterface.BUTTON_POSITIVE);
    assertTrue(act.isFinishing());
  }
}
