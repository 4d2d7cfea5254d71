/*
 * Plays an AnimationDrawable and reports its end through a listener. start sums the frame
 * durations and posts a delayed callback for that sum; the callback notifies the listener, stops
 * the animation and rewinds it to frame 0. release cancels pending callbacks and recycles the
 * frame bitmaps, so the drawable is unusable afterward.
 */
package com.mobile.videonews.li.video.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public class FrameAnimationPlayer {
	private AnimationDrawable mAnimation;
	private OnAnimationFinishListener mListener;
	private int mTotalDuration = 0;
	private Handler mHandler;
	
	public FrameAnimationPlayer(AnimationDrawable animationDrawable, OnAnimationFinishListener listener){
		this.mAnimation = animationDrawable;
		this.mListener = listener;
		this.mTotalDuration = 0;
		// The no-argument Handler binds to the constructing thread's Looper, so the player must be
		// created on a thread that has one, such as the main thread.
		mHandler = new Handler();
	}
	
	/**
	 * 
	 * @return 返回本帧动画的总时间（首次计算后缓存）
	 */
	public int getTotalDuration(){
		// The cached sum is reused only when positive; an all-zero-duration animation is re-summed
		// on each call. Example: 10 frames of 80 ms give 800.
		if(this.mTotalDuration > 0){
			return this.mTotalDuration;
		}
		for(int i=0;i<mAnimation.getNumberOfFrames();i++){
			mTotalDuration += mAnimation.getDuration(i);
		}
		return mTotalDuration;
	}
	
	public void start(){
		mAnimation.start();
		
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Stop and rewind to frame 0 happen only when a listener is set.
				if(mListener!=null){
					mListener.onFinish();
					mAnimation.stop();
					mAnimation.selectDrawable(0);
				}
			}
		}, getTotalDuration());
		
	}
	
	public void release(){
		// Passing null removes every pending callback on this handler, including the finish
		// callback from start.
		mHandler.removeCallbacksAndMessages(null);
		if(mAnimation != null){
			mAnimation.stop();//停止动画
			// 清除图像
			for(int i=0;i<mAnimation.getNumberOfFrames();i++){
				Drawable f = mAnimation.getFrame(i);
				if(f instanceof BitmapDrawable){
					((BitmapDrawable)f).getBitmap().recycle();
				}
				f.setCallback(null);
			}
			mAnimation.setCallback(null);
		}
	}
	
	public interface OnAnimationFinishListener{
		void onFinish();
	}
}
