/*
 * Tests the bookmark store against a real SQLite database under Robolectric: saving with and
 * without an icon, deleting, and reseeding on upgrade. The database is opened before and closed
 * after each test and starts with two default bookmarks, which is why one insert gives three rows.
 */
package com.zallezo.split_browser.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.zallezo.split_browser.Bookmark;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDaoTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final BookmarkDao dao = new BookmarkDao(context);

  @Before
  public void open() {
    dao.open();
  }

  @After
  public void close() {
    dao.close();
  }

  /**
   * Scans every stored bookmark for the first with exactly this title, returning null when none
   * matches.
   */
  private Bookmark stored(String title) {
    for (Object bookmark : dao.loadBookmarks()) {
      if (title.equals(((Bookmark) bookmark).getTitle())) return (Bookmark) bookmark;
    }
    return null;
  }

  @Test
  public void insertKeepsAQuotedTitleAndTheIconFileThenUpdateDropsTheIcon() {
    // The apostrophe checks that a quoted title survives storage; the bitmap goes to an
    // app-private file whose name the bookmark keeps.
    dao.saveBookmark(new Bookmark("Bob's page", "http://bob.example/",
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    Bookmark bob = stored("Bob's page");
    assertEquals("http://bob.example/", bob.getUrl());
    String icon = bob.getIconFile();
    assertTrue(context.getFileStreamPath(icon).exists());

    bob.setTitle("Bob");
    // Saving the loaded bookmark again updates its row rather than adding one, so the count stays
    // at three, and its icon file is removed.
    dao.saveBookmark(bob);
    assertNull(stored("Bob").getIconFile());
    assertFalse(context.getFileStreamPath(icon).exists());
    assertEquals(3, dao.loadBookmarks().size());
  }

  @Test
  public void deleteRemovesOneRowAndDeleteAllEveryRowWithItsIcons() {
    dao.saveBookmark(new Bookmark("Icon", "http://icon.example/",
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    dao.deleteBookmark(stored("Amazon"));
    assertNull(stored("Amazon"));
    assertEquals(2, dao.loadBookmarks().size());
    String icon = stored("Icon").getIconFile();
    dao.deleteAll(dao.loadBookmarks());
    assertTrue(dao.loadBookmarks().isEmpty());
    assertFalse(context.getFileStreamPath(icon).exists());
  }

  @Test
  public void upgradeReseedsTheTwoDefaultBookmarks() {
    dao.deleteAll(dao.loadBookmarks());
    dao.saveBookmark(new Bookmark("Mine", "http://mine.example/"));
    // Upgrading from 1 to 2 drops every row, the user's own included, and inserts only the two
    // defaults.
    new DbOpenHelper(dao, context).onUpgrade(dao.database, 1, 2);
    List bookmarks = dao.loadBookmarks();
    assertEquals(2, bookmarks.size());
    assertEquals("Amazon", ((Bookmark) bookmarks.get(0)).getTitle());
    assertEquals("http://en.wikipedia.org/wiki/Main_Page", ((Bookmark) bookmarks.get(1)).getUrl());
  }
}
