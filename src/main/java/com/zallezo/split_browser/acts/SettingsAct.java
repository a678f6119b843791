/*
 * Preference screen that shows the saved start and new-tab page addresses as summaries and
 * attaches one shared change listener to them. It also connects the clear-data, help, EULA and
 * about entries to click listeners. Clearing works on the browser views stored in App: a dialog
 * with three checkboxes collects the choice, and clearData applies each selected part on its own.
 */
package com.zallezo.split_browser.acts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CheckBox;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.Utils;

import java.util.Iterator;

public class SettingsAct extends PreferenceActivity {
  Utils utils = new Utils();

  final void showClearDataDialog() {
    View view = LayoutInflater.from(this).inflate(R.layout.clear_data_lyt, null);
    final CheckBox chkCache = view.findViewById(R.id.chkCache);
    final CheckBox chkHistory = view.findViewById(R.id.chkHistory);
    final CheckBox chkCookies = view.findViewById(R.id.chkCookies);

    // Both buttons are created with null listeners. The dialog and the three checkboxes go to
    // ClearDataShowListener, which runs when the dialog is shown.
    final AlertDialog dialog =
        new AlertDialog.Builder(this).setPositiveButton(R.string.clear_sel_data,
            null).setNegativeButton(android.R.string.cancel,
            null).setTitle(R.string.clear_data).setView(
            view).create();

    dialog.setOnShowListener(new ClearDataShowListener(this, dialog,
        chkCache, chkHistory, chkCookies));
    dialog.show();
  }

  final void clearData(boolean clearCache, boolean clearHistory,
      boolean clearCookies) {
    // Each part has its own try block, so a failure in one, such as a null browser reference, is
    // logged and the other parts still run.
    if(clearCache) {
      try {
        ((App)getApplication()).leftBrowser.clearCache(true);
      }
      catch(Exception ex) {
        Log.e("SPLIT_BRO", "SettingsAct.clearData", ex);
      }
    }

    if(clearHistory) {
      try {
        ((App)getApplication()).leftBrowser.clearHistory();
        ((App)getApplication()).rightBrowser.clearHistory();
        // Every view in App.browsers is cleared as well as the two pane browsers. A null list
        // throws, is logged, and skips only the rest of this part.
        Iterator<BrowserWebView> it = ((App)getApplication()).browsers.iterator();
        while(it.hasNext()) {
          it.next().clearHistory();
        }
      }
      catch(Exception ex) {
        Log.e("SPLIT_BRO", "SettingsAct.clearData", ex);
      }
    }

    if(clearCookies) {
      try {
        // Cookies are cleared app-wide through the CookieManager singleton, not per browser.
        CookieManager.getInstance().removeAllCookie();
      }
      catch(Exception ex) {
        Log.e("SPLIT_BRO", "SettingsAct.clearData", ex);
      }
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
    UrlPreferenceChangeListener urlPrefChangeListener = new UrlPreferenceChangeListener(this);

    findPreference("START_PG1").setOnPreferenceChangeListener(urlPrefChangeListener);
    // The summary shows the stored address, or a built-in default when none has been saved.
    findPreference("START_PG1").setSummary(PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG1", "http://www.youtube.com"));

    findPreference("START_PG2").setOnPreferenceChangeListener(urlPrefChangeListener);
    findPreference("START_PG2").setSummary(PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG2", "http://www.google.com"));

    findPreference("NEW_TAB_PG").setOnPreferenceChangeListener(urlPrefChangeListener);
    findPreference("NEW_TAB_PG").setSummary(PreferenceManager.getDefaultSharedPreferences(this).getString("NEW_TAB_PG", "http://www.yahoo.com"));

    findPreference("CLEAR_ALL").setOnPreferenceClickListener(new ClearDataPrefClickListener(this));
    findPreference("HELP").setOnPreferenceClickListener(new HelpClickListener(this));
    findPreference("EULA").setOnPreferenceClickListener(new EulaClickListener(this));
    findPreference("ABOUT").setOnPreferenceClickListener(new AboutClickListener(this));
  }
}
