package com.mobile.videonews.li.video.tv.player.core;

/**
 * Receives state, error, info, prepare, completion, buffering and seek events.
 */
public interface PlayerEventListener {
    void onStateChanged(int newState);

    boolean onError(int what, int extra);

    boolean onInfo(int what, int extra);

    void onPrepared();
    void onCompletion();

    void onBufferingEnd();

    void onSeekComplete(int total, int current);
}
