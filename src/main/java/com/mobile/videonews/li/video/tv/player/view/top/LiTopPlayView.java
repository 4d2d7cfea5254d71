/*
 * Hosts a SuperTopVideoView (a TextureView) that fills this layout, turns its SurfaceTexture into
 * a Surface, and hands that Surface to PlayerProvider's top player while surface use is enabled.
 * The texture callbacks create, pass on and release the Surface as the texture appears and goes
 * away. startPlayback and stopPlayback manage a started flag. On the first startPlayback after the
 * surface is enabled, the play state of PlayerProvider.getPlayer() is recorded and decides whether
 * that player is released or paused and what its target state becomes.
 */
package com.mobile.videonews.li.video.tv.player.view.top;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobile.videonews.li.video.tv.player.view.PlayerProvider;

/**
 * IjkPlayer和视频控制器的绑定视图
 */
public class LiTopPlayView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    /**
     * Created in initView, so every constructor leaves it attached and listened to.
     */
    private SuperTopVideoView    videoView;
    private Surface              surface; // 视频播放面板
    private boolean              started; // 是否已启动
    /**
     * Gates both startPlayback and handing the surface to the top player.
     */
    private boolean              mediaSurfaceEnabled = false;    // 渲染surface
    /**
     * Chooses the release path over the pause path in updatePlayState.
     */
    private boolean              live = false;
    /**
     * The play state captured in startPlayback and returned by getDestroyStatus; it starts at 0.
     */
    private int                  destroyStatus = 0;

    public LiTopPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public LiTopPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiTopPlayView(Context context) {
        super(context);
        initView();
    }
    public void setLive(boolean  live){
        this.live=live;
    }

    /**
     * 添加视图控件
     */
    public void attachVideoView() {
        // Detached from any current parent first, because addView throws for a view that already
        // has a parent.
        if(videoView.getParent()!=null){
            ((ViewGroup)videoView.getParent()).removeView(videoView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(videoView,params);
    }

    /**
     * 初始化SurfaceTextureListener
     */
    private void initView() {
        videoView = new SuperTopVideoView(getContext());
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        super.addView(videoView, params);

        // This view receives the texture callbacks, so the Surface exists only between the
        // available and destroyed callbacks.
        videoView.setSurfaceTextureListener(this);

    }

    public void setmRotation(int rotation) {
        videoView.setmRotation(rotation);
    }

    public int getDestroyStatus(){
        return destroyStatus;
    }

    /**
     * 记录播放状态并暂停/停止播放器
     */
    public void startPlayback() {
        // Runs once per started cycle; further calls do nothing until stopPlayback clears the
        // flag.
        if (mediaSurfaceEnabled && !started) {
            started = true;
            destroyStatus = PlayerProvider.getPlayer().getPlayState();
            // started is already true here. On the non-live path the target therefore becomes 3
            // when the recorded state was 3, and 4 otherwise.
            updatePlayState(PlayerProvider.getPlayer().getPlayState());
        }
    }

    /**
     * 清除启动标记
     */
    public void stopPlayback() {
        started = false;
    }

    /**
     * 设置是否启用surface
     * 
     * @param enable 是/否
     */
    public void setPlayerSurface(boolean enable) {
        mediaSurfaceEnabled = enable;
        if (mediaSurfaceEnabled) {
            // The surface may still be null if the texture is not yet available;
            // onSurfaceTextureAvailable passes it on again later.
            PlayerProvider.getTopPlayer().setSurface(surface);
        }
    }

    /**
     * 设置视频的尺寸
     *
     * @param videoWidth
     * @param videoHeight
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        videoView.setVideoSize(videoWidth, videoHeight);
    }

    /**
     * 播放器是否启动了
     * @return 启动则返回true.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 更新播放状态
     */
    private void updatePlayState(int destroyStatus) {
        // A live player is released rather than paused, then set to play again unless it was idle.
        // For example, state 4 gives release and target 3, while state 0 leaves the target as it
        // was.
        if(live){
            // The state is read before release() so the value from before the release decides the
            // target state.
            int state = PlayerProvider.getPlayer().getPlayState();
            PlayerProvider.getPlayer().release();
            if(state != 0){
                PlayerProvider.getPlayer().setTargetState(3);
            }
        }else{
        // pause always runs first; the branches below differ only in the target state they set.
        PlayerProvider.getPlayer().pause();
        if (started) {
            if (destroyStatus == 3) {
                PlayerProvider.getPlayer().setTargetState(destroyStatus);
            } else {
                PlayerProvider.getPlayer().setTargetState(4);
            }
        } else {
            if (destroyStatus == 4) {
                PlayerProvider.getPlayer().setTargetState(destroyStatus);
            } else {
                PlayerProvider.getPlayer().setTargetState(3);
            }
        }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is created each time the texture becomes available, and it is passed on
        // only while surface use is enabled.
        surface = new Surface(surfaceTexture);
        if (mediaSurfaceEnabled) {
            PlayerProvider.getTopPlayer().setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaSurfaceEnabled) {
            // Detaches the top player before the surface is released.
            PlayerProvider.getTopPlayer().setSurface(null);
        }
        // Released and cleared so a later setPlayerSurface(true) passes null rather than a surface
        // on a destroyed texture. Returning true lets TextureView release the SurfaceTexture.
        if (surface != null) {
            surface.release();
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
