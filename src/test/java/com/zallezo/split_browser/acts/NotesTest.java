/*
 * Uses the right half's note pad: saving fails with a toast until storage is mounted, then saves
 * through a file dialog, shares the text and closes back to the web pane.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.zallezo.split_browser.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class NotesTest extends AppTest {
  @Test
  public void notePadSavesToTheChosenFileSharesAndCloses() throws Exception {
    launch();
    optionsMenu(R.id.option2, R.id.mnuNotes);
    act.notePad2.setText("buy milk");
    act.findViewById(R.id.padSave2).performClick();
    // With external storage not reported as mounted, saving only shows the unable-download toast.
    assertEquals(text(R.string.unable_download), toast());

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // The Notes folder does not exist yet; the success toast and the file's contents show that the
    // save created it.
    File file = new File(Files.createTempDirectory("notes").toFile(), "Notes/list.txt");
    act.findViewById(R.id.padSave2).performClick();
    assertEquals(text(R.string.save_notes), dialogTitle());
    ((EditText) dialog().findViewById(R.id.edtFile)).setText(file.getPath());
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(text(R.string.success_save), toast());
    assertEquals("buy milk", Files.readString(file.toPath()));

    act.findViewById(R.id.padShare2).performClick();
    // Sharing starts a chooser whose wrapped intent carries the note text.
    Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("buy milk", share.getStringExtra(Intent.EXTRA_TEXT));
    act.findViewById(R.id.padClose2).performClick();
    assertEquals(View.GONE, act.notePane2.getVisibility());
    assertEquals(View.VISIBLE, act.webPane2.getVisibility());
  }
}
