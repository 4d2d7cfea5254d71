package com.mobile.videonews.li.video.tv.player.core;

/**
 * Receives the engine's buffering, info, error, prepare, completion, seek and video size events.
 */
public interface PlayerEventListener {
    void onBufferingUpdate(int percent);

    boolean onInfo(int what, int extra);

    boolean onError(int what, int extra);

    void onPrepared();
    void onCompletion();

    void onSeekComplete();

    void onVideoSizeChanged(int width, int height);
}
