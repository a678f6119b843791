/*
 * Saves a list of imported bookmarks to the database off the UI thread while a progress dialog
 * counts them. onPreExecute shows the dialog, doInBackground runs importBookmarks, and
 * onPostExecute runs showImportResult, which closes the dialog and reports the outcome. The
 * progressDialog field is shared by these steps, so it is set before the background work reads it.
 */
package com.zallezo.split_browser.acts;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.db.BookmarkDao;

import java.util.List;

class ImportBookmarksTask extends AsyncTask<List, Integer, Boolean> 
{
   final MainAct activity;
   private ProgressDialog progressDialog;

   ImportBookmarksTask(MainAct mainAct) 
   {
      this.activity = mainAct;
   }

   protected Boolean importBookmarks(List... importedBookmarks)
   {
      boolean result;
      try 
      {
         // Only the first list given to execute is read; its size sets the maximum, e.g. 25
         // bookmarks give a max of 25 and progress steps 1 to 25.
         progressDialog.setMax(importedBookmarks[0].size());
         BookmarkDao dao = new BookmarkDao(activity);
         dao.open();
         int idx = 0;
         // Each item is cast to Bookmark; any exception in this block makes the result false.
         for (Object bookmark : importedBookmarks[0]) 
         {
            dao.saveBookmark((Bookmark) bookmark);
            idx++;
            progressDialog.setProgress(idx);
         }
         dao.close();
         result = true;
      } 
      catch (Exception e) 
      {
         Log.e("SPLIT_BRO", "MainAct.SaveImportedBookmarksTask", e);
         result = false;
      }
      return result;
   }

   protected void showImportResult(Boolean success) 
   {
      activity.helper.dismissDialog(progressDialog);
      if (success) 
      {
         Toast.makeText(activity, R.string.bks_imported, Toast.LENGTH_SHORT).show();
         // A successful import starts a GetBookmarksTask on the activity.
         new GetBookmarksTask(activity).execute();
      } 
      else 
      {
         Toast.makeText(activity, R.string.error_import_bks, Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   protected void onPreExecute() 
   {
      progressDialog = activity.helper.showProgressDialog(activity, null, activity.getString(R.string.importing_bks));
   }

   @Override
   protected Boolean doInBackground(List... importedBookmarks)
   {
      return importBookmarks(importedBookmarks);
   }

   @Override
   protected void onPostExecute(Boolean importSuccess) 
   {
     showImportResult(importSuccess);
   }

   
}
