/*
 * A pause overlay with a pause icon and a thin progress bar, both sized through ScreenAdapter
 * right after inflation. Callers feed it a maximum and a current position.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class FullScreenPause extends RelativeLayout {

	private Context context;


	private ImageView pauseImage;
	private ProgressBar progressBar;

	public FullScreenPause(Context context) {
		super(context);
		initView(context);
	}
	
	public FullScreenPause(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FullScreenPause(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FullScreenPause(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		inflate(context, R.layout.layout_li_media_pauseprogress, this);
		
		pauseImage = (ImageView) findViewById(R.id.li_media_progress_pauseImage);
		progressBar = (ProgressBar) findViewById(R.id.li_media_progress_pauseBar);
		
		layoutViews();
	}
	
	
	/**
	 * The icon is 45 by 45 and the bar is full width by 6, passed through ScreenAdapter's scaled
	 * setters.
	 */
	private void layoutViews() {
			
		ScreenAdapter.getInstance().setScaledSize(pauseImage, 45, 45);
		ScreenAdapter.getInstance().setScaledMargins(pauseImage, 0, 0, 60, 0);
		
		ScreenAdapter.getInstance().setScaledSize(progressBar, LayoutParams.MATCH_PARENT, 6);
		ScreenAdapter.getInstance().setScaledMargins(progressBar, 0, 34, 0, 0);
	}
	
	/**
	 * The long is cast to int, so values beyond the int range wrap around. Use the same unit here
	 * as in setProgress.
	 */
	public void setProgressMax(long max) {
		progressBar.setMax((int) max);
	}
	
	/**
	 * ProgressBar keeps progress between 0 and the current max, so set the max first, or the value
	 * is cut to the old max.
	 */
	public void setProgress(long progress) {
		progressBar.setProgress((int) progress);
	}
}
