/*
 * Contract for the playback engine. A caller gives it a source through setDataSource or
 * setVideoUri plus a Surface, and registers a PlayerEventListener and a PlayerCallback. It then
 * drives start, pause and seekTo, and polls duration, position, buffer percent, state and video
 * size.
 */
package com.mobile.videonews.li.video.tv.player.core;

import android.net.Uri;
import android.view.Surface;

public interface PlayerControl {

    void setDataSource(String sourcePath);

    long getDuration();

    long getCurrentPosition();

    int getBufferPercent();

    boolean isPlaying();

    void pause();

    void start();

    void setEventListener(PlayerEventListener listener);

    void seekTo(long msec);

    int getVideoSarDen();

    void release();

    int getVideoSarNum();

    int getPlayState();

    void setTargetState(int state);

    void setVideoUri(Uri uri);

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    void setCallback(PlayerCallback callback);

    int getTargetState();

    boolean isPrepared();

    int getVideoWidth();

    int getVideoHeight();

}
