package com.mobile.videonews.li.video.tv.player.core;

import android.net.Uri;
import android.view.Surface;

/**
 * Playback operations of a player engine. Positions and durations are long values, and seekTo
 * takes milliseconds.
 */
public interface PlayerControl {

    void setDataSource(String sourcePath);

    long getCurrentPosition();

    long getDuration();

    int getBufferPercent();

    boolean isPlaying();

    void pause();

    void start();

    void setEventListener(PlayerEventListener listener);

    void seekTo(long msec);

    int getRetryCount();

    void release();

    int getDecodeMode();

    int getVideoRotation();

    void setScaleMode(int scaleMode);

    void setVideoUri(Uri uri);

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    void setCallback(PlayerCallback callback);

    int getPlayerStatus();

    boolean isPrepared();

    int getVideoWidth();

    int getVideoHeight();

}
