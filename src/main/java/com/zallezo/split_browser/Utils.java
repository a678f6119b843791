/*
 * Stateless helpers for the activities: completing typed addresses, reading and writing TextView
 * text by id, formatting byte counts, splitting strings, building a progress dialog and keeping
 * the EULA flag in default shared preferences.
 */
package com.zallezo.split_browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Locale;

public class Utils {
  public Utils() {}

  public String completeAddress(String url) {
    if(url != null) {
      if(!url.toLowerCase(Locale.US).contains("www.")
          && !url.toLowerCase(Locale.US).contains("http")) {
        url = "www." + url;
      }

      if(!url.substring(url.toLowerCase(Locale.US).indexOf("www.") + 4).contains(".")) {
        url += ".com";
      }
    }
    return url;
  }

  public String getTextOf(View view, int elementId) {
    return ((TextView) view.findViewById(elementId)).getText().toString();
  }

  public String getTrimmedTextOrNull(View view, int elementId) {
    String result = ((TextView) view.findViewById(elementId)).getText()
        .toString().trim();
    return result.length() == 0? null: result;
  }

  public void setTextOf(View view, int elementId, CharSequence text) {
    ((TextView) view.findViewById(elementId)).setText(text);
  }

  public void setTextFromResource(Activity activity, int elementId, int resId) {
    ((TextView) activity.findViewById(elementId)).setText(activity.getString(
        resId));
  }

  /**
   * Uses MB above 1048576 bytes and KB otherwise, with one decimal place: 2048 gives "2.0 KB" and
   * exactly 1048576 gives "1,024.0 KB". Zero or negative gives "unknown".
   */
  public String formatSize(long bytes) {
    return bytes > 0? (new DecimalFormat("###,###,###,##0.0").format(bytes > 1048576? bytes / 1048576D: bytes / 1024D) + (bytes > 1048576? " MB": " KB")): "unknown";
  }

  /**
   * String.split treats splitChar as a regular expression. When split yields no parts, as for a
   * source made only of separators, the source itself is returned.
   */
  public String lastSplitPart(String source, String splitChar) {
    String[] parts = source.split(splitChar);
    return parts.length > 0? parts[parts.length - 1]: source;
  }

  public String lastPathSegment(String path) {
    return lastSplitPart(path, "/");
  }

  public String extractValue(String line) {
    // Takes the text after the last "=" and strips double and single quotes, so key="v" yields v.
    return line != null && line.contains("=")? lastSplitPart(line, "=").replaceAll("[\\\"\']", ""): null;
  }

  public void dismissDialog(AlertDialog dialog) {
    if(dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * The dialog is shown before it is returned and cannot be cancelled, so the caller must dismiss
   * it.
   */
  public ProgressDialog showProgressDialog(Context context, String title,
      String message) {
    ProgressDialog progDialog = new ProgressDialog(context);
    progDialog.setIcon(0);
    progDialog.setTitle(title);
    progDialog.setMessage(message);
    progDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progDialog.setProgress(0);
    progDialog.setCancelable(false);
    progDialog.show();
    return progDialog;
  }

  public boolean isEulaAccepted(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("EULA", false);
  }

  public void setEulaAccepted(Context context, boolean accepted) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putBoolean("EULA", accepted);
    // commit writes synchronously, so the flag is stored before this returns.
    editor.commit();
  }
}
