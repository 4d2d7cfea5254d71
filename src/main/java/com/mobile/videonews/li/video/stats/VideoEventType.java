package com.mobile.videonews.li.video.stats;

/**
 *  视频，评论模块事件的全局变量
 */

public class VideoEventType {
	// 点击事件
	public final static String CLICK = "click";
	// 自动播放
	public final static String AUTOPLAY = "autoplay";
	// 下滑
	public final static String DOWN_SCROLL = "down_scroll";
	// 左划
	public final static String LEFT_SCROLL = "left_scroll";
	// 右滑
	public final static String RIGHT_SCROLL = "right_scroll";
	// 上滑
	public final static String UP_SCROLL = "up_scroll";
	// 缓冲开始
	public final static String BUFFER_START = "buffer_start";
	// 缓冲结束
	public final static String BUFFER_END = "buffer_end";
	// 播放开始
	public final static String PLAY_START = "play_start";
	// 播放结束
	public final static String PLAY_END = "play_end";
}
