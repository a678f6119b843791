/*
 * Background task that stores the first bookmark passed to execute through
 * BookmarkDao.saveBookmark, which inserts or updates depending on the id. The UI thread then shows
 * a saved or error toast, and on success starts GetBookmarksTask so the lists pick up the change.
 */
package com.zallezo.split_browser.acts;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.db.BookmarkDao;

class SaveBookmarkTask extends AsyncTask<Bookmark, Void, Boolean> {
  final MainAct activity;

  SaveBookmarkTask(MainAct activity) {
    this.activity= activity;
  }

  protected Boolean saveBookmark(Bookmark... params) {
    boolean result = true;
    try {
      BookmarkDao dbBookmark = new BookmarkDao(activity);
      dbBookmark.open();
      // For a new bookmark, saving also writes its favicon to a file and sets iconFile on the
      // passed object.
      dbBookmark.saveBookmark(params[0]);
      dbBookmark.close();
    }
    catch(Exception ex) {
      Log.e("SPLIT_BRO", "MainAct.SaveBookmarkTask", ex);
      result = false;
    }
    return result;
  }

  protected void onSaved(Boolean saved) {
    if(saved) {
      Toast.makeText(activity, R.string.bk_saved, Toast.LENGTH_SHORT).show();
      new GetBookmarksTask(activity).execute();
    }
    else {
      Toast.makeText(activity, R.string.error_save_bk, Toast.LENGTH_SHORT).show();
    }
  }    

  @Override
  protected Boolean doInBackground(Bookmark... params) {
    return saveBookmark(params);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    onSaved(result);
  }
}
