/*
 * Holds four-digit string codes for where content was opened from. The 1000 series covers video
 * lists and the player's side list and next or previous buttons. The 2000 series covers content by
 * kind (text, image, video), and the 3000 series covers push, topic page and home.
 */
package com.mobile.videonews.li.video.stats;

public class SourceCode {

	public final static String CODE_1000 = "1000";// 主播视频列表界面来源
	public final static String CODE_1001 = "1001";// 视频点播列表界面来源
	public final static String CODE_1002 = "1002";// 个人点播列表来源
	public final static String CODE_1003 = "1003";// 推荐点播播放列表来源
	public final static String CODE_1004 = "1004";// 视频播放器侧滑视频列表来源
	public final static String CODE_1005 = "1005";// 视频播放器上一个或者下一个播放来源
	
	public final static String CODE_2001="2001";//txt
	
	public final static String CODE_2002="2002";//img
	public final static String CODE_2003="2003";//vedio
	public final static String CODE_3003 = "3003";// home

	public final static String CODE_3002 = "3002";// 专题界面
	public final static String CODE_3001 = "3001";// push

}
