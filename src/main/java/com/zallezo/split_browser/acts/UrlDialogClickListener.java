package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the notes to the path that was entered, through MainAct.
 */
class UrlDialogClickListener implements DialogInterface.OnClickListener {
  final MainAct activity;
  private final EditText urlInput;

  UrlDialogClickListener(MainAct activity, EditText urlInput) {
    this.activity = activity;
    this.urlInput = urlInput;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.saveNotes(urlInput.getText().toString());
  }
}
