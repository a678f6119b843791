package com.zallezo.split_browser.acts;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the notes to the path that was entered, through MainAct.
 */
class SaveNotesClickListener implements DialogInterface.OnClickListener {
  final MainAct activity;
  private final EditText pathInput;

  SaveNotesClickListener(MainAct activity, EditText pathInput) {
    this.activity = activity;
    this.pathInput = pathInput;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The path is read at click time, so the latest text is used; an empty field gives an empty
    // path.
    activity.saveNotes(pathInput.getText().toString());
  }
}
