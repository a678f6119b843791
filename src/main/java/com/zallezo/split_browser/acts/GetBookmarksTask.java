/*
 * Background loader that reads saved bookmarks from the database and decodes each one's icon file.
 * When the SHOW_DEVICE_BKMARKS preference is set it also appends bookmarks from the device
 * browser's content provider. Results collect in a private list off the UI thread and are copied
 * into the activity's shared list only in onPostExecute, after which the adapter is notified and
 * both status labels are updated. A database failure marks the whole load as failed, while a
 * device query failure is only logged.
 */
package com.zallezo.split_browser.acts;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Browser;
import android.util.Log;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.db.BookmarkDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GetBookmarksTask extends AsyncTask<Void, Void, Boolean> {
  final MainAct activity;
  private List bookmarks = new ArrayList();

  GetBookmarksTask(MainAct activity) {
    this.activity = activity;
  }

  private void loadFavicons() {
    Iterator<Bookmark> it = bookmarks.iterator();
    while(it.hasNext()) {
      Bookmark bk = it.next();
      if(bk.getIconFile() != null) {
        try {
          InputStream in = activity.openFileInput(bk.getIconFile());
          bk.setFavicon(BitmapFactory.decodeStream(in));
          // A missing or unreadable icon file is logged and leaves that bookmark without a
          // favicon, so the adapter shows its default drawable.
          in.close();
        }
        catch(IOException ex) {
          Log.e("SPLIT_BRO", "MainAct.loadFavIcons", ex);
        }
      }
    }
  }

  protected Boolean loadBookmarks(Void... params) {
    boolean result = true;
    try {
      BookmarkDao dbBookmark = new BookmarkDao(activity);
      dbBookmark.open();
      bookmarks = dbBookmark.loadBookmarks();
      dbBookmark.close();
      loadFavicons();
    }
    catch(Exception ex) {
      Log.e("SPLIT_BRO", "MainAct.GetBookmarksTask.app", ex);
      result = false;
    }

    // Device bookmarks are appended even when the database load failed, but onLoaded then discards
    // them because the result is false.
    if(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SHOW_DEVICE_BKMARKS", false)) {
      try {
        Cursor cursor = activity.getContentResolver().query(Browser.BOOKMARKS_URI,
            new String[] {"title", "url"},
            "bookmark = 1", null,
            "title");
        while(cursor.moveToNext()) {
          // -77 marks a bookmark read from the device browser
          bookmarks.add(new Bookmark(-77,
              cursor.getString(cursor.getColumnIndex("title")),
              cursor.getString(cursor.getColumnIndex("url")),
              null));
        }
        cursor.close();
      }
      catch(Exception ex) {
        Log.e("SPLIT_BRO", "MainAct.GetBookmarksTask.device", ex);
      }
    }

    return result;
  }

  protected void onLoaded(Boolean loaded) {
    if(loaded) {
      // The activity's list is cleared and refilled in place, so an adapter built on that same
      // list instance sees the change after notifyDataSetChanged.
      activity.bookmarks.clear();
      activity.bookmarks.addAll(bookmarks);
      bookmarks.clear();
      activity.bookmarkAdapter.notifyDataSetChanged();

      if(activity.bookmarks.isEmpty()) {
        activity.helper.setTextFromResource(activity, R.id.bkStatus1, R.string.no_bkmarks);
        activity.helper.setTextFromResource(activity, R.id.bkStatus2, R.string.no_bkmarks);
      }
      else {
        activity.helper.setTextFromResource(activity, R.id.bkStatus1, R.string.loading_bkmarks);
        activity.helper.setTextFromResource(activity, R.id.bkStatus2, R.string.loading_bkmarks);
      }
    }
    else {
      activity.helper.setTextFromResource(activity, R.id.bkStatus1, R.string.error_load);
      activity.helper.setTextFromResource(activity, R.id.bkStatus2, R.string.error_load);
    }
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    return loadBookmarks(params);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    onLoaded(result);
  }
}
