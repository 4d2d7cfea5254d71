/*
 * Top-level player view. It inflates a layout holding a LiTopPlayView, and on playFromHistory it
 * wires PlayerProvider's top player to itself and starts the first video of the given PlayItem at
 * its saved position. Player events come back through playerCallback, which sizes the video once
 * it is prepared and reveals or rotates the view from info codes. The PlayerCallback methods of
 * this class do nothing. setVideo must come before playFromHistory, because videoList is read
 * without a null check.
 */
package com.mobile.videonews.li.video.tv.player.view.top;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.player.core.PlayerCallback;
import com.mobile.videonews.li.video.tv.player.core.PlayerControl;
import com.mobile.videonews.li.video.tv.player.core.PlayerEventListener;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;
import com.mobile.videonews.li.video.tv.player.view.PlayerProvider;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放view入口
 *
 */
public class LiTopPlayerView extends RelativeLayout implements PlayerCallback {

    private LiTopPlayView topPlayView;
    private PlayItem videoList;
    private PlayerControl playerController;

    public LiTopPlayerView(Context context) {
        super(context);
        initViews(context);
    }

    public LiTopPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public LiTopPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 初始化视频视图
     * 
     * @param context
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.layout_li_top_media_play, this);
        // The layout must contain a LiTopPlayView with this id, or the cast fails.
        topPlayView = (LiTopPlayView) findViewById(R.id.li_play_view);
    }

    /**
     * 初始化回调
     * 
     * @param controller
     */
    private void setmLiMediaPlayerController(PlayerControl controller) {

        // Runs for every video played, so the listeners are registered again each time, and
        // enabling the surface hands the current texture surface to the player.
        playerController = controller;
        playerController.setEventListener(playerCallback);
        playerController.setCallback(this);
        setMediaSurface(true);
    }

    /**
     * 设置Controller是否持有Surface
     * 
     * @param isEnable 是/否
     */
    public void setMediaSurface(boolean isEnable) {
        topPlayView.setPlayerSurface(isEnable);
    }

    /**
     * 设置播放的数据
     * 
     * @param video 数据
     */
    public void setVideo(PlayItem video) {
        // A null item is logged and ignored, leaving any earlier item in place.
        if (video == null) {
            Logger.error("LiTopPlayerView", "视频列表为空");
        } else {
            videoList = video;
        }
    }

    public void setLooping(boolean isloop){
        PlayerProvider.getTopPlayer().setLooping(isloop);
    }
    /**
     * Returns 0 (idle) before any video has been played.
     */
    public int getControllerStatus(){
        if(playerController == null){
            return 0;
        }
        return  playerController.getPlayState();
    }

    /**
     * 开始播放
     */
    public void playFromHistory() {
        // Resumes at the time saved for the item's content id; a saved value of 0 or less starts
        // from the beginning, because playVideo then skips the seek.
        playFromPosition(0, PlayPositionDao.getInstance().getPlayPositionTime(videoList.getContId()));
    }

    private void playFromPosition(int position, final long seekDuration) {
        videoList.selectVideo(0);
        playVideo(videoList.getCurrentVideo(), seekDuration);
    }

    private void playVideo(VideoInfo info, long seekDuration) {
        setmLiMediaPlayerController(PlayerProvider.getTopPlayer());
        if (!TextUtils.isEmpty(info.getUrl())) {
            // The view stays hidden until the render-start code reaches onInfo, so nothing shows
            // while loading. An empty URL loads nothing and leaves alpha unchanged.
            setAlpha(0.0f);
            playerController.setDataSource(info.getUrl());
            // Held by the controller until prepared; it must follow setDataSource, which clears it.
            if (seekDuration > 0) {
                playerController.seekTo(seekDuration);
            }
        }
    }


    private void startPlayer(int position) {
        playerController.start();
    }

    public void playIfReady() {

        if (playerController != null) {
            // Before any video has been played there is no controller, so nothing happens.
            // Otherwise start() either plays now or records the target for onPrepared.
            playerController.start();
        }

    }
    /**
     * 重置播放器
     */
    public void resetPlayer() {
        // A size of 0 by 0 makes SuperTopVideoView fall back to plain measuring, and rotation 0
        // undoes any earlier turn.
        topPlayView.setVideoSize(0, 0);
        topPlayView.setmRotation(0);
        if (playerController != null) {
            // pause records target 4. release then sets both states to 0 if the player was not
            // idle.
            topPlayView.attachVideoView();
            if(playerController !=null){
                playerController.pause();
                playerController.release();
            }

        }
    }

    /**
     * 记录播放状态并暂停/停止播放器
     */
    public void resumePlayback() {
        // Delegates to LiTopPlayView, which pauses or releases PlayerProvider.getPlayer() and sets
        // its target state.
        topPlayView.startPlayback();
    }

    /**
     * 清除启动标记
     */
    public void pausePlayback() {
        topPlayView.stopPlayback();
    }

    /**
     * 视频播放失败/正常回调
     */
    private PlayerEventListener playerCallback = new PlayerEventListener() {
        @Override
        public void onCompletion() {

        }

        @Override
        public void onVideoSizeChanged(int width, int height) {


        }

        @Override
        public void onSeekComplete() {

        }

        @Override
        public boolean onError(int what, int extra) {
            return false;
        }

        @Override
        public boolean onInfo(int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 视频开始渲染
                    // Reveals the view that playVideo hid, once the first frame renders.
                    setAlpha(1.0f);
                    break;
                case 10001: // 视频旋转角度变化
                    topPlayView.setmRotation(extra);
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onBufferingUpdate(int percent) {


        }

        @Override
        public void onPrepared() {

            // The width is scaled by the sample aspect ratio when both parts are non-zero. For
            // example, 720x576 with a ratio of 16/15 gives 720*16/15 = 768 wide and 576 high.
            if (playerController.getVideoSarNum() != 0 && playerController.getVideoSarDen() != 0) {
                topPlayView.setVideoSize(playerController.getVideoWidth() * playerController.getVideoSarNum() / playerController.getVideoSarDen(),
                        playerController.getVideoHeight());
            } else {
                topPlayView.setVideoSize(playerController.getVideoWidth(), playerController.getVideoHeight());
            }
        }
    };

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepared2() {

    }

    @Override
    public void onBufferingChanged(Boolean isStart) {

    }
}
