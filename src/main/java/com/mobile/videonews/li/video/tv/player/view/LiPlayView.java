/*
 * Hosts a SuperVideoView TextureView that fills this RelativeLayout, and connects its surface to
 * the shared player from PlayerProvider. Each new SurfaceTexture is wrapped in a Surface, which
 * reaches the player only while setPlayerSurface(true) is in effect; destroying the texture
 * releases that Surface. attachSurface, guarded by the playing flag, runs updatePlayback once per
 * attach until detachSurface clears the flag. That call either sets the player's target state or,
 * for live streams, releases the player.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobile.videonews.li.video.tv.player.core.PlayerView;

public class LiPlayView extends RelativeLayout implements TextureView.SurfaceTextureListener, PlayerView {

    private SuperVideoView videoView;
    private Surface surface;
    /**
     * True between attachSurface and detachSurface; isReady reports it.
     */
    private boolean playing;
    private boolean surfaceEnabled = false;
    private boolean live = false;
    /**
     * The player's play state as read at the last attachSurface, unless setDestroyStatus
     * overwrites it.
     */
    private int destroyStatus = 0;

    public LiPlayView(Context context) {
        super(context);
        initVideoView();
    }

    public LiPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public LiPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    @Override
    public void onResume() {
        // Removes the video view from whatever parent holds it, then re-adds it here, centred and
        // full size.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(videoView, layoutParams);
    }

    @Override
    public void onPause() {
        videoView.clearFocus();
        videoView.requestFocus();
    }

    private void initVideoView() {
        videoView = new SuperVideoView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        super.addView(videoView, params);
        videoView.setSurfaceTextureListener(this);
        videoView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    Log.i("focus444", v + "");
                }
            }
        });
    }

    /**
     * Only attachSurface calls this, right after setting playing to true, so the non-live branch
     * always keeps target 3 only when the player's state is 3 and otherwise sets 4.
     */
    private void updatePlayback(int playState) {
        // release resets the target to 0, so target 3 is restored afterwards unless the player was
        // already stopped; no new URI is set here.
        if (live) {
            int state = PlayerProvider.getPlayer().getPlayState();
            PlayerProvider.getPlayer().release();
            if (state != 0) {
                PlayerProvider.getPlayer().setTargetState(3);
            }
        } else {
            // pause sets the target to 4, and the calls below overwrite it.
            PlayerProvider.getPlayer().pause();
            if (playing) {
                if (playState == 3) {
                    PlayerProvider.getPlayer().setTargetState(playState);
                } else {
                    PlayerProvider.getPlayer().setTargetState(4);
                }
            } else {
                if (playState == 4) {
                    PlayerProvider.getPlayer().setTargetState(playState);
                } else {
                    PlayerProvider.getPlayer().setTargetState(3);
                }
            }
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A Surface is wrapped each time, but it reaches the player only when enabled; otherwise
        // setPlayerSurface hands it over later.
        this.surface = new Surface(surface);
        if (surfaceEnabled) {
            PlayerProvider.getPlayer().setSurface(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (surfaceEnabled) {
            // The wrapper stores this null but does not forward it to ijkplayer.
            PlayerProvider.getPlayer().setSurface(null);
        }
        if (this.surface != null) {
            this.surface.release();
        }
        // Cleared so that a later setPlayerSurface passes null rather than a released Surface.
        this.surface = null;
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public GLSurfaceView getTextureView() {
        // No GLSurfaceView is used here, so this returns null.
        return null;
    }

    @Override
    public void setmRotation(int mRotation) {
        videoView.setmRotation(mRotation);
        requestLayout();
    }

    @Override
    public int getDestroyStatus() {
        return destroyStatus;
    }

    @Override
    public void setDestroyStatus(int statusCode) {
        this.destroyStatus = statusCode;
    }

    @Override
    public void attachSurface() {
        // Runs once per attach, because the playing flag blocks repeats until detachSurface.
        if (surfaceEnabled && !playing) {
            playing = true;
            // Both this and updatePlayback read the play state before the player is paused or
            // released.
            destroyStatus = PlayerProvider.getPlayer().getPlayState();
            updatePlayback(PlayerProvider.getPlayer().getPlayState());
        }
    }

    @Override
    public void detachSurface() {
        playing = false;
    }

    @Override
    public void setPlayerSurface(boolean enable) {
        this.surfaceEnabled = enable;
        // Enabling passes the current Surface, which is null if the texture is not ready yet;
        // disabling leaves the player's surface as it was.
        if (this.surfaceEnabled) {
            PlayerProvider.getPlayer().setSurface(this.surface);
        }
    }

    @Override
    public void setVideoSize(int mVideoWidth, int mVideoHeight) {
        videoView.setVideoSize(mVideoWidth, mVideoHeight);
    }

    @Override
    public boolean isReady() {
        return playing;
    }

    @Override
    public void setLive(boolean isLive) {
        this.live = isLive;
    }

}
