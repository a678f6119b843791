/*
 * Background task that deletes the bookmark passed as the first execute argument, along with its
 * icon file, through BookmarkDao. Success triggers a GetBookmarksTask reload so the lists drop the
 * row; failure is logged and shown as a toast.
 */
package com.zallezo.split_browser.acts;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.db.BookmarkDao;

class DeleteBookmarkTask extends AsyncTask<Bookmark, Void, Boolean> {
  final MainAct activity;

  DeleteBookmarkTask(MainAct activity) {
    this.activity = activity;
  }

  protected Boolean deleteBookmark(Bookmark... params) {
    boolean result = true;
    try {
      BookmarkDao dbBookmark = new BookmarkDao(activity);
      dbBookmark.open();
      // Only params[0] is used. Calling execute with no bookmark throws here and is reported as a
      // failure.
      dbBookmark.deleteBookmark(params[0]);
      dbBookmark.close();
    }
    catch(Exception ex) {
      Log.e("SPLIT_BRO", "MainAct.DeleteBookmarkTask", ex);
      result = false;
    }
    return result;
  }

  protected void onDeleted(Boolean saved) {
    if(saved)
      new GetBookmarksTask(activity).execute();
    else
      Toast.makeText(activity, R.string.error_del_bk, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected Boolean doInBackground(Bookmark... params) {
    return deleteBookmark(params);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    onDeleted(result);
  }
}
