/*
 * Contract for the view the player renders into. It attaches and detaches the surface, sizes
 * itself to the video, follows pause and resume, and exposes its GLSurfaceView and a destroy
 * status.
 */
package com.mobile.videonews.li.video.tv.player.core;

import android.opengl.GLSurfaceView;

public interface PlayerView {

    void attachSurface();

    void detachSurface();

    void setVideoSize(int videoWidth, int videoHeight);

    boolean isReady();

    void onPause();

    void onResume();

    GLSurfaceView getTextureView();

    void setmRotation(int rotation);

    void setLive(boolean isLive);

    void setPlayerSurface(boolean enable);

    int getDestroyStatus();

    void setDestroyStatus(int state);
}
