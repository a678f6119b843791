/*
 * Writes a bookmark's favicon to the database off the UI thread, using only the first bookmark
 * given to execute. Errors are logged and otherwise ignored, and nothing is reported back to the
 * activity.
 */
package com.zallezo.split_browser.acts;

import android.os.AsyncTask;
import android.util.Log;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.db.BookmarkDao;

class UpdateBookmarkIconTask extends AsyncTask<Bookmark, Void, Void> 
{
   final MainAct activity;

   UpdateBookmarkIconTask(MainAct activity) 
   {
      this.activity = activity;
   }

   protected Void updateIcon(Bookmark... bookmarks)
   {
      try 
      {
         BookmarkDao dao = new BookmarkDao(activity);
         dao.open();
         dao.updateFavicon(bookmarks[0]);
         dao.close();
      } 
      catch (Exception e) 
      {
         Log.e("SPLIT_BRO", "MainAct.UpdateBookmarkIconTask", e);
      }
      return null;
   }

   @Override
	protected Void doInBackground(Bookmark... bookmarks) 
   {
		return updateIcon(bookmarks);
	}

	
}
