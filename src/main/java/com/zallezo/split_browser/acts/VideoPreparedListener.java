/*
 * Once the media player has prepared the video, hides the loading message inside the loading view
 * and starts playback in the video view.
 */
package com.zallezo.split_browser.acts;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.zallezo.split_browser.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener 
{
	final MainAct activity;
	private final View loadingView;
	private final VideoView videoView;

	VideoPreparedListener(MainAct activity, View loadingView, VideoView videoView) 
	{
		this.activity = activity;
		this.loadingView = loadingView;
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		loadingView.findViewById(R.id.msgLoad).setVisibility(View.GONE);
		videoView.start();
	}	
	
}
