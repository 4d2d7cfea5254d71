/*
 * Wraps a single IjkMediaPlayer behind PlayerControl and tracks playback with an integer state
 * plus a target state, which records what the caller wants once preparation ends. setVideoUri and
 * release post "start" and "stop" PlaybackTask jobs to a one-thread executor, so opening,
 * preparing and tearing down the native player happen off the calling thread and in submission
 * order. The inner MediaPlayerListener receives ijkplayer callbacks, updates the state, size and
 * buffer fields, and forwards events to the PlayerEventListener. On prepare it replays a seek that
 * arrived early, then starts or pauses according to the target state.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import com.mobile.videonews.li.video.tv.player.core.PlayerCallback;
import com.mobile.videonews.li.video.tv.player.core.PlayerControl;
import com.mobile.videonews.li.video.tv.player.core.PlayerEventListener;

public class IjkMediaPlayerWrapper implements PlayerControl {
    /**
     * The stop task sets this to null after releasing the player, and the start task then builds a
     * fresh one.
     */
    private IjkMediaPlayer mediaPlayer;
    private MediaPlayerListener listener;
    private PlayerEventListener callback;
    private PlayerCallback stateListener;
    /**
     * getInstance creates this with exactly one thread, so a stop task from release always
     * finishes before a start task submitted after it.
     */
    private ExecutorService executor;
    private int state = 0;//状态机(0为已经停止，1为准备中，2为准备完成，3为播放中...)
    private int targetState = 0;//目标状态机
    /**
     * Holds a seek asked for before preparation, and onPrepared replays it; 0 means none, so an
     * early request for position 0 is not remembered.
     */
    private long pendingSeek;
    /**
     * Duration in ms, cached once a positive value is read; it is -1 while unknown or not
     * prepared.
     */
    private long cachedDuration;

    private int videoWidth = 0;
    private int videoHeight = 0;
    private int bufferPercent;
    private static IjkMediaPlayerWrapper instance;
    private Surface surface;

    /**
     * Creates the instance lazily under the class lock; the executor is assigned only here, not in
     * the constructor.
     */
    public static synchronized IjkMediaPlayerWrapper getInstance() {
        if (instance == null) {
            instance = new IjkMediaPlayerWrapper();
            instance.executor = Executors.newFixedThreadPool(1);
        }
        return instance;
    }

    @Override
    public void setEventListener(PlayerEventListener eventListener) {
        this.callback = eventListener;
    }

    @Override
    public void setCallback(PlayerCallback callback) {
        this.stateListener = callback;
    }

    public IjkMediaPlayerWrapper() {
        this.state = 0;
        this.targetState = 0;
        initPlayer();
    }

    /**
     * Called from the constructor and again by the start task after a stop has nulled mediaPlayer;
     * one listener instance handles every callback type registered below.
     */
    public void initPlayer() {
        mediaPlayer = new IjkMediaPlayer();
        listener = new MediaPlayerListener();
        mediaPlayer.setLogEnabled(false);
        // Setting "mediacodec" to 0 keeps decoding in software; the other option values are passed
        // to ijkplayer unchanged.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-rotate", 90);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 10);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnBufferingUpdateListener(listener);
        mediaPlayer.setOnInfoListener(listener);
        mediaPlayer.setOnSeekCompleteListener(listener);
        mediaPlayer.setScreenOnWhilePlaying(true);
        // Reset so that a rebuilt player reports buffering from zero.
        bufferPercent = 0;
    }

    @Override
    public void start() {
        // Before preparation only targetState changes, and onPrepared calls start again once the
        // player is ready.
        if (isPrepared()) {
            mediaPlayer.start();
            if (stateListener != null) {
                stateListener.onPrepared2();
            }
            state = 3;
        }
        targetState = 3;
    }

    @Override
    public void pause() {
        // The state becomes 4 only if the player was actually playing; a prepared but idle player
        // keeps its state while targetState still becomes 4.
        if (isPrepared()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (stateListener != null) {
                    stateListener.onStart();
                }
                state = 4;
            }
        }
        targetState = 4;
    }

    @Override
    public long getDuration() {
        if (isPrepared()) {
            // Only a positive duration is cached, so a 0 reading is queried again on the next
            // call.
            if (cachedDuration > 0) {
                return cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
            return cachedDuration;
        }
        // Outside the prepared states the cache is reset to -1 and -1 is returned.
        cachedDuration = -1;
        return cachedDuration;
    }

    @Override
    public long getCurrentPosition() {
        if (isPrepared()) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public void seekTo(long l) {
        if (isPrepared()) {
            // Clamps the position to at least 1000 ms and to 1000 ms before the end; with a 60000
            // ms duration, 500 becomes 1000 and 70000 becomes 59000.
            if (l < 1000) {
                l = 1000;
            }
            long seek = l;
            if (l >= getDuration()) {
                seek = getDuration() - 1000;
            }

            mediaPlayer.seekTo(seek);
            if (stateListener != null) {
                stateListener.onBufferingChanged(true);
            }
            // This seek has been applied, so any early request is cleared.
            pendingSeek = 0;
        } else {
            // Before preparation the raw value is stored unclamped; onPrepared passes it back
            // through seekTo, and the clamp applies then.
            pendingSeek = l;
        }
    }

    @Override
    public boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercent() {
        return mediaPlayer != null ? bufferPercent : 0;
    }


    @Override
    public void setDataSource(String path) {
        setVideoUri(Uri.parse(path));
    }

    /**
     * State resets at once, but the native stop, reset and release run later on the executor, so
     * isPrepared turns false before the player is torn down.
     */
    @Override
    public void release() {
        state = 0;
        targetState = 0;
        executor.submit(new PlaybackTask("stop"));
    }

    @Override
    public boolean isPrepared() {
        // True for every state except -1 (error), 0 and 1, so paused 4 and completed 5 also count
        // as prepared.
        return mediaPlayer != null && (state != -1 && state != 0 && state != 1);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        // The surface is always stored, even when null, so the start task can attach it to a
        // rebuilt player; only a non-null one reaches ijkplayer here.
        if (mediaPlayer != null && surface != null) {
            mediaPlayer.setSurface(surface);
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
    public void setTargetState(int state) {
        targetState = state;
    }

    @Override
    public void setLooping(boolean looping) {
        if (mediaPlayer != null)
            mediaPlayer.setLooping(looping);
    }

    @Override
    public int getVideoSarNum() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoSarDen();
    }


    @Override
    public int getPlayState() {
        return state;
    }

    @Override
    public void setVideoUri(Uri videoUri) {
        pendingSeek = 0;
        cachedDuration = -1;
        // A player not in state 0 is released first; both jobs run on the same single thread, so
        // the stop finishes before the new start.
        if (state != 0) {
            release();
        }
        executor.submit(new PlaybackTask("start", videoUri));
        // Set on the calling thread right after submitting, so start or pause calls made before
        // onPrepared only record the target.
        state = 1;
        targetState = 3;
    }

    /**
     * Runs on the executor thread; any exception is printed and swallowed, and state is left
     * unchanged.
     */
    private class PlaybackTask implements Runnable {
        String action;
        Uri uri;

        public PlaybackTask(String action) {
            this.action = action;
        }

        public PlaybackTask(String action, Uri uri) {
            this.action = action;
            this.uri = uri;
        }

        @Override
        public void run() {
            try {
                if ("start".equals(action)) {
                    if (uri == null) {
                        return;
                    }
                    // After a "stop" task mediaPlayer is null, so a new player is built and given
                    // the stored surface.
                    if (mediaPlayer == null) {
                        initPlayer();
                        mediaPlayer.setSurface(surface);
                    }
                    mediaPlayer.setDataSource(uri.toString());
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation finishes asynchronously; the listener's onPrepared then moves
                    // state to 2.
                    mediaPlayer.prepareAsync();
                    setSurface(surface);
                }
                if ("stop".equals(action)) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        // The player is stopped, reset and released in that order, and nulling the
                        // field makes isPrepared false and the next start task rebuild it.
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放器事件监听
     */
    class MediaPlayerListener implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
            IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener,
            IMediaPlayer.OnVideoSizeChangedListener {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (callback != null) {
                callback.onInfo(what, extra);
            }
            // Returning false leaves info events unconsumed.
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
            // Completion sets both values to 5, which isPrepared still counts as prepared.
            state = 5;
            targetState = 5;
            if (callback != null) {
                callback.onCompletion();
            }
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // isPrepared stays false until setVideoUri and a new onPrepared; returning true
            // reports the error as handled.
            state = -1;
            targetState = -1;
            if (callback != null) {
                callback.onError(what, extra);
            }
            return true;
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            //设置对应的状态机
            state = 2;
            //视频宽高分别赋值
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // seekTo now sees state 2, so the stored position is applied with its clamp.
            long seek = pendingSeek;
            if (seek != 0L) {
                seekTo(seek);
            }

            if (callback != null) {
                callback.onPrepared();
            }
            // A target of 3, set by setVideoUri or start, begins playback; any other target goes
            // through pause, which leaves an idle player at state 2.
            if (targetState == 3) {
                start();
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
        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {

        }

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            // Width and height are read back from the player, while the event listener receives
            // the raw callback arguments.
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
