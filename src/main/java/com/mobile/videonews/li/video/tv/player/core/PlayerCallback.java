/*
 * Notifications a player sends for start, buffering on or off, and a prepared signal.
 */
package com.mobile.videonews.li.video.tv.player.core;

public interface PlayerCallback {

    void onStart();

    void onBufferingChanged(Boolean status);

    void onPrepared2();

}
