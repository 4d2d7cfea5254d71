/*
 * Static access points: getPlayer returns the IjkMediaPlayerWrapper singleton and getTopPlayer the
 * IjkPlayerController singleton, both typed as PlayerControl.
 */
package com.mobile.videonews.li.video.tv.player.view;

import com.mobile.videonews.li.video.tv.player.core.PlayerControl;
import com.mobile.videonews.li.video.tv.player.view.top.IjkPlayerController;

public class PlayerProvider {

    public static PlayerControl getPlayer(){
        return IjkMediaPlayerWrapper.getInstance();
    }

    public static PlayerControl getTopPlayer(){
        return IjkPlayerController.getInstance();
    }
}
