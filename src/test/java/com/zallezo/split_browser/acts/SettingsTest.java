/*
 * Drives the settings screen under Robolectric: each test launches the main activity, opens
 * settings from its options menu, and checks what the preferences show, store and change back in
 * the main activity. openSettings must run first in every test, because pref and click read the
 * settings field it fills. Preference listeners are called directly rather than through taps on
 * views, so the tests check the handlers the screen installs and not the layout of the preference
 * list.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.widget.CheckBox;

import com.zallezo.split_browser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {
  private SettingsAct settings;

  /**
   * Builds the settings activity from the intent that the main activity's Settings menu item
   * started, so the screen gets the same extras a real launch would.
   */
  private SettingsAct openSettings() {
    launch();
    optionsMenu(R.id.option1, R.id.mnuSettings);
    Intent intent = shadowOf(act).getNextStartedActivity();
    settings = Robolectric.buildActivity(SettingsAct.class, intent).setup().get();
    return settings;
  }

  private Preference pref(String key) {
    return settings.findPreference(key);
  }

  /**
   * Calls the click listener the screen set on the preference, passing the preference itself as
   * the framework would; a key with no listener throws NullPointerException here.
   */
  private void click(String key) {
    pref(key).getOnPreferenceClickListener().onPreferenceClick(pref(key));
  }

  @Test
  public void startPagesShowInSummariesWarnWithoutProtocolAndLoadAtNextStart() {
    openSettings();
    assertEquals("http://www.youtube.com", pref("START_PG1").getSummary());
    assertEquals("http://www.yahoo.com", pref("NEW_TAB_PG").getSummary());
    EditTextPreference start2 = (EditTextPreference) pref("START_PG2");
    // A URL with no scheme is still accepted (the listener returns true) but raises a dialog
    // titled with the missing-protocol warning.
    assertTrue(start2.getOnPreferenceChangeListener().onPreferenceChange(start2, "example.org"));
    assertEquals(settings.getString(R.string.missing_protocol), dialogTitle());
    assertTrue(start2.getOnPreferenceChangeListener().onPreferenceChange(start2, "http://example.org/"));
    // Calling the listener does not store the value, so the text is set by hand, as the framework
    // does after a true return.
    start2.setText("http://example.org/");
    assertEquals("http://example.org/", start2.getSummary());
    dialog().dismiss();
    // Launching again reads the stored start page, so the second pane shows the new page only from
    // the next start.
    launch();
    assertEquals("http://example.org/", act.webView2.getUrl());
  }

  /**
   * Opens the clear-data dialog, ticks the checkboxes with the given ids and presses its positive
   * button; with no ids nothing is ticked.
   */
  private void clearData(int... boxes) {
    click("CLEAR_ALL");
    for (int box : boxes) {
      ((CheckBox) dialog().findViewById(box)).setChecked(true);
    }
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
  }

  @Test
  public void clearDataClearsWhatIsTickedAndAsksForATick() {
    openSettings();
    // Confirming with nothing ticked gives a toast and leaves the dialog open instead of clearing
    // anything.
    clearData();
    assertEquals(settings.getString(R.string.select_clear), toast());
    assertTrue(dialog().isShowing());
    dialog().dismiss();
    clearData(R.id.chkHistory);
    assertTrue(shadowOf(act.webView1).wasClearHistoryCalled());
    assertTrue(shadowOf(act.webView2).wasClearHistoryCalled());
    assertFalse(shadowOf(act.webView1).wasClearCacheCalled());
    // A cookie is set just before, so the null read afterwards shows that the cookie tick emptied
    // the store.
    CookieManager.getInstance().setCookie("http://example.org", "id=1");
    clearData(R.id.chkCookies, R.id.chkCache);
    assertTrue(shadowOf(act.webView1).wasClearCacheCalled());
    assertEquals(null, CookieManager.getInstance().getCookie("http://example.org"));
  }

  @Test
  public void helpAboutAndEulaScreens() {
    openSettings();
    click("HELP");
    Intent help = shadowOf(settings).getNextStartedActivity();
    Activity helpAct = Robolectric.buildActivity(HelpAct.class, help).setup().get();
    assertTrue(shadowOf(helpAct.getWindow().getDecorView()).innerText()
        .contains(settings.getString(R.string.help_text).substring(0, 30)));
    click("ABOUT");
    Intent about = shadowOf(settings).getNextStartedActivity();
    Activity aboutAct = Robolectric.buildActivity(AboutAct.class, about).setup().get();
    assertTrue(shadowOf(aboutAct.getWindow().getDecorView()).innerText()
        .contains(settings.getString(R.string.about_text).substring(0, 20)));
    click("EULA");
    assertEquals(settings.getString(R.string.eula_title), dialogTitle());
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    // The choice made in the EULA dialog is stored where the main activity's helper reads it, and
    // pressing negative later turns acceptance off again.
    assertTrue(act.helper.isEulaAccepted(settings));
    click("EULA");
    press(dialog(), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(act.helper.isEulaAccepted(settings));
  }

  @Test
  public void ticksAreStoredAndDesktopModeSetsTheUserAgentAtTheNextLoad() {
    openSettings();
    // Each tick is written to default shared preferences under the preference's own key.
    for (String key : new String[] {"DESKTOP_MODE", "SHOW_DEVICE_BKMARKS", "INTENT_MAX_MODE",
        "CLEAR_CACHE", "CLEAR_HISTORY", "CLEAR_COOKIES"}) {
      ((CheckBoxPreference) pref(key)).setChecked(true);
      assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(key, false));
    }
    // The user agent changes at the next load, not when the tick changes, so a load comes before
    // each check; the desktop agent is recognised by the X11 token.
    act.webView1.loadUrl("http://example.org/");
    assertTrue(act.webView1.getSettings().getUserAgentString().contains("X11"));
    ((CheckBoxPreference) pref("DESKTOP_MODE")).setChecked(false);
    act.webView1.loadUrl("http://example.org/");
    // String.valueOf keeps the check working if the user agent is null once desktop mode is off.
    assertFalse(String.valueOf(act.webView1.getSettings().getUserAgentString()).contains("X11"));
  }
}
