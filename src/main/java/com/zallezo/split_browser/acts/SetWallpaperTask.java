/*
 * Downloads the image at the activity's contextUrl and sets it as the device wallpaper off the UI
 * thread, then shows a toast with the result. doInBackground runs setWallpaper, and onPostExecute
 * passes its boolean to showWallpaperResult.
 */
package com.zallezo.split_browser.acts;

import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallezo.split_browser.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class SetWallpaperTask extends AsyncTask<Void, Void, Boolean>
{
	final MainAct activity;

	SetWallpaperTask(MainAct activity) 
	{
		this.activity = activity;
	}

	protected Boolean setWallpaper(Void... params) 
	{
		boolean success = true;
		InputStream is = null;
		try 
		{
			WallpaperManager manager = WallpaperManager.getInstance(activity);
			is = new URL(activity.contextUrl).openStream();
			manager.setStream(is);
		} 
		catch (Exception e) 
		{
			success = false;
			Log.e("SPLIT_BRO", "MainAct.SetWallpaperTask", e);
		}
		finally 
		{
			// is stays null when the URL could not be opened; otherwise it is closed whether or
			// not setting the wallpaper worked.
			if (is != null) 
			{
				try 
				{
					is.close();
				} 
				catch (IOException e) 
				{
					Log.e("SPLIT_BRO", "MainAct.SetWallpaperTask.close", e);
				}
			}
		}
		return success;
	}

	protected void showWallpaperResult(Boolean success) 
	{
		if (success) 
		{
			Toast.makeText(activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
		} 
		else 
		{
			Toast.makeText(activity, R.string.error_wallpaper, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) 
	{
		return setWallpaper(params);
	}

	@Override
    protected void onPostExecute(Boolean wallpaperSuccess) 
	{
		showWallpaperResult(wallpaperSuccess);
	}

	
}
