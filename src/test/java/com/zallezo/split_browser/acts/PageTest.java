/*
 * Long-presses pages with set hit-test results and checks the link and image context menus, then
 * feeds downloads to the halves' download listeners. Downloads are read back as requests queued in
 * the DownloadManager shadow, whose titles show the file name chosen.
 */
package com.zallezo.split_browser.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView.HitTestResult;

import com.zallezo.split_browser.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class PageTest extends AppTest {
  private static final String LINK = "http://example.org/files/notes.zip";

  private void onLink(BrowserWebView browser, int type, String url, int itemId) {
    // The hit-test result decides which context menu the long press builds.
    shadowOf(browser).setHitTestResult(ShadowWebView.createHitTestResult(type, url));
    contextMenu(browser, itemId);
  }

  private ShadowDownloadManager downloads() {
    return shadowOf((DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE));
  }

  @Test
  public void linkMenuOpensCopiesSharesBookmarksAndDownloads() {
    launch();
    int anchor = HitTestResult.SRC_ANCHOR_TYPE;
    onLink(act.webView1, anchor, "http://example.org/a", R.id.mnuOpenOtherHalfLink);
    assertEquals("http://example.org/a", act.webView2.getUrl());
    // A new tab on the right keeps the link in the right half; the other-half new tab puts it on
    // the left.
    onLink(act.webView2, anchor, "http://example.org/b", R.id.mnuOpenNewTabLink);
    assertEquals("http://example.org/b", act.webView2.getUrl());
    onLink(act.webView2, anchor, "http://example.org/c", R.id.mnuOpenOtherHalfNewTabLink);
    assertEquals("http://example.org/c", act.webView1.getUrl());
    onLink(act.webView1, anchor, LINK, R.id.mnuCopyLink);
    ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    onLink(act.webView1, anchor, LINK, R.id.mnuShareLink);
    Intent chooser = shadowOf(act).getNextStartedActivity();
    // Share wraps a text intent in a chooser, and the link is the wrapped intent's text.
    assertEquals(LINK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
        .getStringExtra(Intent.EXTRA_TEXT));
    onLink(act.webView1, anchor, LINK, R.id.mnuBkmarkLink);
    assertEquals(text(R.string.add_bk), dialogTitle());
    onLink(act.webView1, anchor, LINK, R.id.mnuDownloadLink);
    // The download title is the last path segment of the link.
    assertEquals("notes.zip", shadowOf(downloads().getRequest(0)).getTitle().toString());
  }

  @Test
  public void imageMenuViewsDownloadsAndSetsTheWallpaper() throws Exception {
    launch();
    File image = File.createTempFile("wall", ".png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A file URI of a real 4x4 PNG lets the wallpaper item read an actual image.
    String url = image.toURI().toString();
    onLink(act.webView2, HitTestResult.IMAGE_TYPE, "http://example.org/cat.jpg", R.id.mnuViewImg);
    assertEquals("http://example.org/cat.jpg", act.webView2.getUrl());
    onLink(act.webView2, HitTestResult.IMAGE_TYPE, "http://example.org/cat.jpg", R.id.mnuDownloadImg);
    assertEquals("cat.jpg", shadowOf(downloads().getRequest(0)).getTitle().toString());
    onLink(act.webView1, HitTestResult.SRC_IMAGE_ANCHOR_TYPE, url, R.id.mnuWallImg);
    // Setting the wallpaper finishes later, so the test waits for its toast before checking the
    // system wallpaper.
    idleUntil(() -> text(R.string.wallpaper_set).equals(toast()));
    assertNotNull(shadowOf(WallpaperManager.getInstance(act)).getBitmap(WallpaperManager.FLAG_SYSTEM));
  }

  @Test
  public void videosPlayInTheHalfAndOtherFilesAskBeforeDownloading() {
    launch();
    shadowOf(act.webView2).getDownloadListener()
        .onDownloadStart("http://example.org/clip.mp4", "UA", null, "video/mp4", 0);
    assertEquals(View.VISIBLE, act.findViewById(R.id.vdo2).getVisibility());
    assertEquals(View.GONE, act.webPane2.getVisibility());
    assertNotNull(act.findViewById(R.id.vdoView));

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    shadowOf(act.webView1).getDownloadListener().onDownloadStart("http://example.org/get?id=7",
        "UA", "attachment; filename=\"report.pdf\"", "application/pdf", 1536);
    // The name comes from the quoted filename in Content-Disposition, not from the URL, and 1536
    // bytes formats as 1.5 KB, as in UtilsTest.
    assertEquals(act.getString(R.string.download_msg, "report.pdf", "1.5 KB"),
        shadowOf(dialog()).getMessage());
    // Confirming queues the download under that name.
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals("report.pdf", shadowOf(downloads().getRequest(0)).getTitle().toString());

    // A completion broadcast brings up a dialog whose positive button opens the system downloads
    // list.
    act.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    idleUntil(() -> text(R.string.complete_title).equals(dialogTitle()));
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(act).getNextStartedActivity().getAction());
  }
}
