/*
 * Exercises the bookmark panes of both halves: listing and opening, editing and deleting, adding,
 * export and import through a chosen file, bookmarks served by the device's browser provider, and
 * page icons. The tests expect two starting bookmarks, and the size checks build on that. Changes
 * land after background work, so each one is awaited with idleUntil.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class BookmarksTest extends AppTest {
  private static final String AMAZON = "http://www.amazon.com/";

  private ListView list(int half) {
    // Opening the pane through the options menu shows that half's list, which is then looked up by
    // its id.
    optionsMenu(half == 1 ? R.id.option1 : R.id.option2, R.id.mnuViewBkmarks);
    return act.findViewById(half == 1 ? R.id.bList1 : R.id.bList2);
  }

  private String title(int position) {
    return ((Bookmark) act.bookmarks.get(position)).getTitle();
  }

  private void bookmarksMenu(int button) {
    act.findViewById(R.id.bAdd1).performClick();
    dialog().findViewById(button).performClick();
  }

  private void chooseFile(Uri file) {
    bookmarksMenu(R.id.btnImportBk);
    // Import starts a file chooser, and the result is answered with RESULT_OK and the file's URI,
    // as a user's pick would be.
    Intent chooser = shadowOf(act).getNextStartedActivity();
    shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
  }

  @Test
  public void paneListsBookmarksByNameAndATapOpensOneInThatHalf() {
    launch();
    ListView left = list(1);
    shadowOf(left).populateItems();
    assertEquals("Amazon", ((TextView) left.getChildAt(0).findViewById(R.id.bName)).getText());
    // The second row loads the second bookmark in the left half and returns from the list to the
    // web pane.
    shadowOf(left).performItemClick(1);
    assertEquals("http://en.wikipedia.org/wiki/Main_Page", act.webView1.getUrl());
    assertEquals(View.VISIBLE, act.webPane1.getVisibility());
    ListView right = list(2);
    // The empty-list status stays hidden while bookmarks exist.
    assertEquals(View.GONE, act.findViewById(R.id.bkStatus2).getVisibility());
    shadowOf(right).performItemClick(0);
    assertEquals(AMAZON, act.webView2.getUrl());
  }

  @Test
  public void contextMenuOpensABookmarkInEitherHalfOrANewTab() {
    launch();
    // Each row is the half whose list is used, the menu item, and the half expected to load the
    // first bookmark.
    int[][] cases = {
      {1, R.id.mnuOpenBk1, 1}, {1, R.id.mnuOpenOtherHalfBk1, 2},
      {1, R.id.mnuOpenNewTabBk1, 1}, {1, R.id.mnuOpenOtherHalfNewTabBk1, 2},
      {2, R.id.mnuOpenBk2, 2}, {2, R.id.mnuOpenOtherHalfBk2, 1},
      {2, R.id.mnuOpenNewTabBk2, 2}, {2, R.id.mnuOpenOtherHalfNewTabBk2, 1}};
    for (int[] c : cases) {
      // Both halves are blanked first, so each assertion shows the load came from this pick.
      act.webView1.loadUrl("about:blank");
      act.webView2.loadUrl("about:blank");
      contextMenu(list(c[0]), 0, c[1]);
      assertEquals(AMAZON, (c[2] == 1 ? act.webView1 : act.webView2).getUrl());
    }
    assertEquals(4, ((App) act.getApplication()).browsers.size());
  }

  @Test
  public void contextMenuEditsDeletesAndDeletesAll() {
    launch();
    contextMenu(list(1), 0, R.id.mnuEditBk);
    assertEquals(text(R.string.edit_bk), dialogTitle());
    ((EditText) dialog().findViewById(R.id.bkName)).setText("Shop");
    // The rename shows only after background work, hence the wait on the first title.
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    idleUntil(() -> "Shop".equals(title(0)));
    // Removing row 1 leaves only the renamed bookmark.
    contextMenu(list(2), 1, R.id.mnuDeleteBk);
    idleUntil(() -> act.bookmarks.size() == 1);
    assertEquals("Shop", title(0));
    contextMenu(list(2), 0, R.id.mnuDeleteAllBk);
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    idleUntil(() -> act.bookmarks.isEmpty());
    TextView status = act.findViewById(R.id.bkStatus2);
    assertEquals(text(R.string.no_bkmarks), status.getText().toString());
    assertEquals(View.VISIBLE, status.getVisibility());
    act.findViewById(R.id.bAdd1).performClick();
    // With nothing to export, the export button is disabled.
    assertFalse(dialog().findViewById(R.id.btnExportBk).isEnabled());
  }

  @Test
  public void addNeedsBothFieldsThenStoresAndListsTheBookmark() {
    launch();
    bookmarksMenu(R.id.btnAddBk);
    // Confirming with both fields empty only shows a toast, and the dialog stays open for the user
    // to fill in.
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(text(R.string.enter_bkval), toast());
    assertTrue(dialog().isShowing());
    ((EditText) dialog().findViewById(R.id.bkName)).setText("Example");
    ((EditText) dialog().findViewById(R.id.bkAdrs)).setText("http://example.org/");
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    // The new entry is expected at index 1, between the two starting ones.
    idleUntil(() -> act.bookmarks.size() == 3);
    assertEquals("Example", title(1));
  }

  @Test
  public void exportedFileImportsBackAndBadFilesAreReported() throws Exception {
    launch();
    File dir = Files.createTempDirectory("bk").toFile();
    // The out folder does not exist yet, so the success toast shows that export created it.
    File exported = new File(dir, "out/bookmarks.html");
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    bookmarksMenu(R.id.btnExportBk);
    ((EditText) dialog().findViewById(R.id.edtFile)).setText(exported.getPath());
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(text(R.string.success_save), toast());

    Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Abookmarks.html");
    // The picked content URI is served from the exported file, so import reads back what was just
    // written.
    shadowOf(act.getContentResolver()).registerInputStream(picked, new FileInputStream(exported));
    chooseFile(picked);
    // Both exported bookmarks are offered, and confirming adds them beside the two already stored:
    // 2 + 2 = 4.
    assertEquals("Import 2 bookmarks", dialogTitle());
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    idleUntil(() -> act.bookmarks.size() == 4);
    assertEquals("Amazon", title(1));
    assertEquals("http://en.wikipedia.org/wiki/Main_Page", ((Bookmark) act.bookmarks.get(3)).getUrl());

    File empty = new File(dir, "empty.html");
    // A page without bookmark entries gives a toast, while a file that cannot be read gives an
    // error dialog.
    Files.writeString(empty.toPath(), "<html><body>none</body></html>");
    chooseFile(Uri.fromFile(empty));
    assertEquals(text(R.string.no_bk_import), toast());
    chooseFile(Uri.fromFile(new File(dir, "missing.html")));
    assertEquals(text(R.string.error_read_title), dialogTitle());
  }

  /** The device browser's bookmarks, which the device's own provider serves. */
  public static class DeviceBookmarks extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }
    /**
     * Answers any query with one row holding a title and an address, filled by position, so the
     * requested projection has to be those two columns in that order.
     */
    @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(columns);
      cursor.addRow(new Object[] {"Device page", "http://device.example/"});
      return cursor;
    }
    @Override public String getType(Uri uri) {
      return null;
    }
    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }
    @Override public int delete(Uri uri, String where, String[] args) {
      return 0;
    }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
      return 0;
    }
  }

  @Test
  public void deviceBookmarksAreListedWhenSetUntilHidden() {
    // Registered under the browser authority so the device-bookmark query reaches it.
    Robolectric.setupContentProvider(DeviceBookmarks.class, "browser");
    setPref("SHOW_DEVICE_BKMARKS", true);
    launch();
    idleUntil(() -> act.bookmarks.size() == 3);
    // The device entry is listed third with id -77 and opens in the other half like a stored
    // bookmark.
    assertEquals(-77, ((Bookmark) act.bookmarks.get(2)).getBookmarkId());
    contextMenu(list(1), 2, R.id.mnuOpenOtherHalfBk1);
    assertEquals("http://device.example/", act.webView2.getUrl());
    // Hide all drops the device entry, leaving the two stored bookmarks.
    contextMenu(list(2), 2, R.id.mnuHideAllBk);
    idleUntil(() -> act.bookmarks.size() == 2);
  }

  @Test
  public void pageIconIsStoredForItsBookmarksAndShownAfterReload() {
    launch();
    act.webView1.loadUrl(AMAZON);
    // Reporting an icon for the first bookmark's page shows it beside the left address bar and
    // writes one file to the app's files directory.
    shadowOf(act.webView1).setFavicon(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
    shadowOf(act.webView1).getWebChromeClient().onReceivedIcon(act.webView1, act.webView1.getFavicon());
    assertNotNull(act.addressBar1.getCompoundDrawables()[0]);
    idleUntil(() -> act.fileList().length == 1);
    // After pause and resume, the first bookmark is expected to carry that icon file and its
    // bitmap.
    controller.pause().resume();
    idleUntil(() -> ((Bookmark) act.bookmarks.get(0)).getIconFile() != null);
    assertNotNull(((Bookmark) act.bookmarks.get(0)).getFavicon());
  }
}
