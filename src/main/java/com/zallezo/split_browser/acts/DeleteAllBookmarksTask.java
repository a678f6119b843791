/*
 * Background task that removes every stored bookmark row, plus the icon files of the bookmarks the
 * activity currently holds, through BookmarkDao. On success the UI thread reloads the list with
 * GetBookmarksTask; on failure it shows a toast.
 */
package com.zallezo.split_browser.acts;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.db.BookmarkDao;

class DeleteAllBookmarksTask extends AsyncTask<Bookmark, Void, Boolean> {
  final MainAct activity;

  DeleteAllBookmarksTask(MainAct activity) {
    this.activity = activity;
  }

  protected Boolean deleteAll(Bookmark... params) {
    boolean result = true;
    try {
      BookmarkDao dbBookmark = new BookmarkDao(activity);
      dbBookmark.open();
      dbBookmark.deleteAll(activity.bookmarks);
      dbBookmark.close();
    }
    catch(Exception ex) {
      result = false;
      Log.e("SPLIT_BRO", "MainAct.DeleteBookmarkTask", ex);
    }
    return result;
  }

  protected void onDeleted(Boolean saved) {
    // Runs on the UI thread through onPostExecute, so starting another task and showing a toast
    // here is allowed.
    if(saved)
      new GetBookmarksTask(activity).execute();
    else
      Toast.makeText(activity, R.string.error_del_bks, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected Boolean doInBackground(Bookmark... params) {
    return deleteAll(params);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    onDeleted(result);
  }
}
