/*
 * Reads and writes rows of the bookmark table through the database that DbManager opens. Each
 * favicon is kept as a PNG in app-private storage, with its file name in the iconFile column.
 * Callers must call open before any method and close afterwards. Saving chooses insert or update
 * by the -1 id marker, and deletes remove icon files before rows.
 */
package com.zallezo.split_browser.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import com.zallezo.split_browser.Bookmark;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BookmarkDao extends DbManager {
  private Context context;

  public BookmarkDao(Context context) {
    super(context);
    this.context = context;
  }

  private void insertBookmark(Bookmark bookmark) {
    saveFavicon(bookmark);
    // Text values go through quoteSql. A null becomes the literal null in the statement, so the
    // column stores SQL NULL.
    String sql = "insert into bookmark (name, adrs, iconFile) values (" +
        quoteSql(bookmark.getTitle()) + listSeparator +
        quoteSql(bookmark.getUrl()) + ", " +
        quoteSql(bookmark.getIconFile()) + ")";
    database.execSQL(sql);
  }

  private void saveFavicon(Bookmark bookmark) {
    if(bookmark.getFavicon() != null) {
      try {
        String iconFile = "fav_" + (new Date()).getTime() + ".png";
        FileOutputStream fos = context.openFileOutput(iconFile, Context.MODE_PRIVATE);
        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
        bookmark.getFavicon().compress(Bitmap.CompressFormat.PNG, 90, fos);
        fos.close();
        bookmark.setIconFile(iconFile);
      }
      catch(Exception ex) {
        Log.e("SPLIT_BRO", "DbBookmark.insertBookmark", ex);
      }
    }
  }

  private void updateBookmark(Bookmark bookmark) {
    deleteFavicon(bookmark);
    String sql = "update bookmark set " +
        "name=" + quoteSql(bookmark.getTitle()) + listSeparator +
        "adrs=" + quoteSql(bookmark.getUrl()) + listSeparator +
        "iconFile=" + null + " where id=" + bookmark.getBookmarkId();
    database.execSQL(sql);
  }

  private void deleteFavicon(Bookmark bookmark) {
    if(bookmark.getIconFile() != null) {
      context.deleteFile(bookmark.getIconFile());
    }
  }

  public void saveBookmark(Bookmark bookmark) {
    if(bookmark.getBookmarkId() == -1)
      insertBookmark(bookmark);
    else
      updateBookmark(bookmark);
  }

  public void deleteBookmark(Bookmark bookmark) {
    deleteFavicon(bookmark);
    database.execSQL("delete from bookmark where id =" + bookmark.getBookmarkId());
  }

  public void deleteAll(List bookmarks) {
    Iterator<Bookmark> it = bookmarks.iterator();
    while(it.hasNext()) {
      deleteFavicon(it.next());
    }
    database.execSQL("delete from bookmark");
  }

  public List loadBookmarks() {
    List items = new ArrayList();
    Cursor cursor = database.rawQuery("select * from bookmark order by name", null);
    if(cursor.moveToFirst()) {
      while(!cursor.isAfterLast()) {
        // Columns are read by position, in the table's order: id, name, adrs, iconFile.
        items.add(new Bookmark(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        cursor.moveToNext();
      }
    }
    cursor.close();
    return items;
  }

  public void updateFavicon(Bookmark bookmark) {
    // The bitmap is written to a new file first. Without a favicon, the existing iconFile name is
    // written back unchanged.
    saveFavicon(bookmark);
    String sql = "update bookmark set iconFile=" +
        quoteSql(bookmark.getIconFile()) + " where id=" + bookmark.getBookmarkId();
    database.execSQL(sql);
  }
}
