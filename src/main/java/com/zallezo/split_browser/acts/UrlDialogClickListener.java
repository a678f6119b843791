package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Loads whatever text was entered, unnormalized here, through MainAct.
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
    MainAct.loadUrlFromInput(activity, urlInput.getText().toString());
  }
}
