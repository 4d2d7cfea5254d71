/*
 * Wraps one IjkMediaPlayer behind PlayerControl and tracks two numeric states: playState, which is
 * what the player is doing now (-1 error through 5 complete), and targetState, which is what
 * should happen once preparation ends. setDataSource parses the URL, and openSource resets or
 * rebuilds the player, sets the source and starts asynchronous preparation. The inner
 * PlayerListener receives every player callback, updates the shared fields and forwards events to
 * the PlayerEventListener. A seek asked for before preparation is held in seekPosition and
 * replayed in onPrepared, and the last surface given is kept and applied again whenever a source
 * is opened.
 */
package com.mobile.videonews.li.video.tv.player.view.top;

import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;

import com.mobile.videonews.li.video.tv.player.core.PlayerCallback;
import com.mobile.videonews.li.video.tv.player.core.PlayerControl;
import com.mobile.videonews.li.video.tv.player.core.PlayerEventListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Controller视频控制器的实现类(单例)
 */
public class IjkPlayerController implements PlayerControl {
    /**
     * Created lazily by getInstance; the constructor is public as well, so other instances can
     * exist beside this one.
     */
    private static IjkPlayerController   instance;

    /**
     * Null after releasePlayer until openSource builds a new one through initPlayer.
     */
    private IjkMediaPlayer               player;
    private Uri                          dataUri;
    // 播放状态: -1 出错, 0 空闲, 1 准备中, 2 已准备, 3 播放, 4 暂停, 5 完成
    private int                          playState         = 0;
    private int                          targetState       = 0;                                        // start() pause()方法会改变该值, 开始/暂停播放

    /**
     * Kept so that openSource can hand it to a reset or newly built player; it may be null.
     */
    private Surface                      surface;
    /**
     * A seek requested before preparation, in milliseconds; 0 means none, and onPrepared replays
     * any non-zero value.
     */
    private long                         seekPosition;
    private int                          duration;
    /**
     * The last percentage reported by onBufferingUpdate.
     */
    private int                          bufferPercent;
    private PlayerEventListener          callback;
    private PlayerListener               playerListener;                                               // 播放器控制回调
    private int                          videoHeight       = 0;
    private int                          videoWidth        = 0;
    private PlayerCallback stateListener;                                                // 播放器状态回调

    /**
     * 初始化
     */

    public IjkPlayerController() {
        this.playState = 0;
        this.targetState = 0;
        initPlayer();
    }

    /**
     * 获取单例
     * 
     * @return
     */

    public static synchronized IjkPlayerController getInstance() {
        if (instance == null) {
            instance = new IjkPlayerController();
        }
        return instance;
    }

    @Override
    public void setEventListener(PlayerEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void setCallback(PlayerCallback callback) {
        this.stateListener = callback;
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // Listeners are registered on each new player, so openSource after releasePlayer registers
        // them again.
        player = new IjkMediaPlayer();
        playerListener = new PlayerListener();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 4);// 开启硬解码
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);// 关闭硬解码的自动旋转功能
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-rotate", 90);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        // A single PlayerListener takes all seven callback kinds, so every event updates the
        // fields of this controller.
        player.setOnPreparedListener(playerListener);
        player.setOnVideoSizeChangedListener(playerListener);
        player.setOnCompletionListener(playerListener);
        player.setOnErrorListener(playerListener);
        player.setOnBufferingUpdateListener(playerListener);
        player.setOnInfoListener(playerListener);
        player.setOnSeekCompleteListener(playerListener);
        player.setScreenOnWhilePlaying(true);

        // A new player has buffered nothing, so the percentage left from the previous player is
        // cleared.
        bufferPercent = 0;
    }

    /**
     * 播放该视频
     */
    @Override
    public void start() {
        // Before preparation nothing reaches the player. Only targetState is recorded, and
        // onPrepared later sees 3 and starts. For example, start() during state 1 leaves the
        // player untouched but makes targetState 3.
        if (isPrepared()) {
            player.start();
            if (stateListener != null) {
                stateListener.onStart();
            }

            playState = 3;
        }
     targetState = 3;

    }

    /**
     * 暂停该视频
     */
    @Override
    public void pause() {
        // player.pause is called only while the player is really playing. The target still becomes
        // 4, so a later onPrepared pauses instead of starting.
        if (isPrepared() && player.isPlaying()) {
            player.pause();

            if (stateListener != null) {
                stateListener.onPrepared2();
            }

            playState = 4;
        }

        targetState = 4;

    }

    @Override
    public long getDuration() {
        // The player's duration is read only once it is prepared; before that, -1 is stored and
        // returned.
        if (isPrepared()) {
            if (duration > 0) {
                return duration;
            }

            return player.getDuration();
        } else {
            return duration = -1;
        }
    }

    @Override
    public long getCurrentPosition() {
        return isPrepared() ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long msec) {
        if (isPrepared()) {
            // Targets under one second are raised, so seekTo(300) seeks to 1000 ms.
            if(msec<1000){
                msec = 1000;
            }
            player.seekTo(msec);
            // Buffering is reported as started as soon as the seek is issued.
            if (stateListener != null) {
                stateListener.onBufferingChanged(true);
            }
            // A seek made now clears any pending one, so onPrepared will not repeat it.
            seekPosition = 0;
        } else {
            // Stored without clamping; the one-second floor applies when onPrepared replays it
            // through seekTo.
            seekPosition = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isPrepared() && player.isPlaying();
    }

    @Override
    public int getBufferPercent() {
        // Reports 0 once the player has been released.
        return player != null ? bufferPercent : 0;
    }

    /**
     * 设置DatatSource
     */
    @Override
    public void setDataSource(String url) {
        // Goes through setVideoUri, which drops any pending seek and starts loading at once.
        setVideoUri(Uri.parse(url));
    }

    /**
     * 停止并重置播放器
     */
    @Override
    public void release() {
        // Does nothing when there is no player or the state is already 0.
        if (player != null) {
            // Any player that is not idle (preparing, prepared or failed) is stopped and reset, so
            // it takes a new source.
            if (playState != 0) {
                player.stop();
                player.reset();
                playState = 0;
                targetState = 0;
            }
        }
    }

    /**
     * 释放播放器和数据源
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            // With dataUri cleared, openSource does nothing until a new URI is set.
            dataUri = null;
            player = null;
        }
    }

    /**
     * 播放器是否准备好
     */
    @Override
    public boolean isPrepared() {
        // True for states 2, 3, 4 and 5. False for -1, 0 and 1, and whenever the player is null.
        return player != null && playState != -1 && playState != 0 && playState != 1;
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is remembered even when there is no player, and openSource applies it again
        // after setting a new source.
        this.surface = surface;
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getTargetState() {
        return targetState;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public void setTargetState(int state) {
        // onPrepared starts the player only when it is 3.
        this.targetState = state;
    }

    @Override
    public void setLooping(boolean looping) {
        // Ignored while no player exists.
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public int getVideoSarNum() {
        // Both require a non-null player.
        return player.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return player.getVideoSarDen();
    }

    /*
     * Set the dataUri
     */
    @Override
    public void setVideoUri(Uri uri) {
        // Clearing seekPosition here means that any seek requested before this call is dropped.
        this.dataUri = uri;
        seekPosition = 0;
        openSource(true);

    }

    /**
     * Prepare the player asynchronously and mark it to play when prepared.
     * 
     * @param play unused
     */
    private void openSource(boolean play) {
        // Without a URI nothing happens and the states stay as they were.
        if (dataUri != null) {
            if (player == null) {
                initPlayer();
            }
            // A player that is preparing, prepared or failed is stopped and reset before it takes
            // another source.
            if (playState != 0) {
                release();
            }
            try {
                // setDataSource, setAudioStreamType and prepareAsync share one try block, so a
                // failure in any of them ends the open.
                player.setDataSource(dataUri.toString());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // Reported as the player reports a failed source: state -1 and the listener told.
                playerListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                // Returning here skips the state 1 assignment, so the state stays at the -1 that
                // onError set.
                return;
            }
            // Applies the kept surface to the player, which may have just been created.
            setSurface(surface);
            // Marks the player as preparing, so isPrepared stays false until onPrepared sets state
            // 2.
            playState = 1;
            // Playback starts on prepare unless pause() or setTargetState changes this first.
            targetState = 3;
        }
    }

    /**
     * IjkPlayer控制回调处理
     * 
     */
    class PlayerListener implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
            IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (callback != null) {
                // LiTopPlayerView reads the render-start and rotation codes here.
                callback.onInfo(what,extra);
            }
            return false;
        }

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercent = percent;

            if (callback != null) {
                callback.onBufferingUpdate(percent);
            }
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Both states become 5. isPrepared stays true, so a later start() calls player.start
            // again.
            playState = 5;
            targetState = 5;

            if (callback != null) {
                callback.onCompletion();
            }
        }

        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            // Both states become -1, which keeps isPrepared false until a new source is opened.
            playState = -1;
            targetState = -1;
            if (callback != null) {
                callback.onError(framework_err, impl_err);
            }
            return false;
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            // State 2 is set first, so the seekTo below counts as prepared and reaches the player
            // instead of being stored again.
            playState = 2;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            // Copied because seekTo clears the field. The copy still tells the branch below
            // whether a seek was issued.
            long seekPosition = IjkPlayerController.this.seekPosition;

            if (seekPosition != 0) {
                seekTo(seekPosition);
            }

            // Start the player here if the "Playing" state was set earlier.
            if (callback != null) {
                // The listener runs before start or pause, with videoWidth and videoHeight already
                // filled, so the view can size itself first.
                callback.onPrepared();
            }
            // Any other target, such as 4 after an early pause(), goes through pause(). On a
            // freshly prepared player that is not playing, pause() only sets targetState to 4.
            if (targetState == 3) {
                if (seekPosition == 0) {
                    start();
                }
                playState = 3;

            } else {
                pause();
            }
        }

        @Override
        public void onSeekComplete(IMediaPlayer mp) {

            if (callback != null) {
                callback.onSeekComplete();
            }
        }

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The size is read from the player, while the listener below receives the callback's
            // own width and height.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            if (videoWidth != 0 && videoHeight != 0) {
            }

            if (callback != null) {
                callback.onVideoSizeChanged(width, height);
            }
        }
    }
}
