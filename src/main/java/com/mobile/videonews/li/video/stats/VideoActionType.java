/*
 * Holds lowercase string names of actions, grouped into playback control, sharing and collecting,
 * list browsing, app lifecycle, subscription and comments. LogReporter's scroll logs pass REFRESH
 * as the semantic type next to a VideoEventType value. An action type says what was done, while
 * the event type says how it was triggered.
 */
package com.mobile.videonews.li.video.stats;

public class VideoActionType {

    // 视频播放控制
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String STOP = "stop";
    public static final String VOLUME = "volume";
    public static final String BRIGHT = "bright";
    public static final String FAST = "fast";
    public static final String BACK = "back";
    public static final String REPLAY = "replay";
    /**
     * PLAY_NEXT and SKIP_PLAY_NEXT are separate values, so a skipped video and a normal advance
     * are reported differently.
     */
    public static final String PLAY_NEXT = "playnext";
    public static final String SKIP_PLAY_NEXT="skipplaynext";
    /**
     * Multi-word values mix styles: some run together (resolutionchange, playnext) and others use
     * underscores (cancel_collect, play_video). A value must be matched exactly as written, not
     * rebuilt from its name.
     */
    public static final String RESOLUTION_CHANGE = "resolutionchange";
    public static final String ALBUM_CHANGE = "albumchange";
    public static final String FULLSCREEN = "fullscreen";
    public static final String NORMAL_SCREEN = "normalscreen";
    /**删除*/
    public static final String DELETE="delete";
    // 用户 分享点赞评论
    public static final String SHARE = "share";
    public static final String COLLECT = "collect";
    public static final String CANCEL_COLLECT="cancel_collect";
    /**
     * Starting, continuing and pausing a download have three distinct values, so a resumed
     * download is not logged as a new one.
     */
    public static final String DOWNLOAD = "download";
    public static final String CONTINUE_DOWNLOAD = "continue_download";
    public static final String PAUSE_DOWNLOAD = "pause_download";
    public static final String REPLY = "reply";
    public static final String SEARCH = "search";
    public static final String PLAY_VIDEO = "play_video";
    public static final String LIKE_VIDEO = "like_video";
    public static final String REFRESH = "refresh";
    /**加载更多*/
    public static final String GET_MORE="getmore";
    /**
     * The check_* values describe which list or detail the user opened. CHECK_NEW_LIST and
     * CHECK_HOT_LIST split a list by latest and popular.
     */
    public static final String CHECK_LIST = "check_list";
    public static final String CHECK_TOP_LIST = "check_top_list";
    public static final String CHANGE_RECOMMEND = "change_recommend";
    public static final String CHECK_DETAIL = "check_detail";
    public static final String CHECK_NEW_LIST = "check_new_list";
    public static final String CHECK_HOT_LIST = "check_hot_list";
    /** APP 启动 */
    public static final String APP_IN_QUICK = "app_in_quick";
    /**
     * APP_IN_QUICK and APP_IN_SLOW are two kinds of app entry. APP_START is a separate value
     * again.
     */
    public static final String APP_IN_SLOW = "app_in_slow";
    public static final String APP_OUT = "app_out";
    public static final String APP_PUSH_CLICK = "app_push_click";
    /**
     * Update and install prompts each have a yes and a no value, so a refusal is logged as its own
     * action, not as a missing one.
     */
    public static final String APP_UPDATE_YES = "app_update_yes";
    public static final String APP_UPDATE_NO = "app_update_no";
    public static final String APP_INSTALL_YES = "app_install_yes";
    public static final String APP_INSTALL_NO = "app_install_no";
    /**打开app*/
    public static final String APP_START="app_start";
    /**订阅*/
    public static final String SUBSCRIBE="subscribe";
    /**取消订阅*/
    public static final String UNSUBSCRIBE="unsubscribe";
    /**
     * CREATE_TOPIC sits with the subscription values but is unrelated to them. Like every other
     * value here, it is a standalone string.
     */
    public static final String CREATE_TOPIC="create_topic";
 
    /**点赞*/
    public static final String LIKE="like";
    /**取消点赞*/
    public static final String DISLIKE="dislike";
    /**评论*/
    public static final String COMMENT="comment";
    /**评论查看*/
    public static final String CHECK_COMMENT="check_comment";
    
    /**开启评论*/
    public static final String OPEN_COMMENT="open_comment";
    
    /**关闭评论*/
    public static final String CLOSE_COMMENT="close_comment";
}
