// Stand-in for the ijkplayer video engine (a native decoder and renderer): it decodes and draws nothing.
// It opens the source (a local file path, or an http(s) URL whose length it asks the server for off the
// caller's thread) and plays it as a clock at a nominal rate of 1000 bytes a second, so the duration in ms
// equals the length in bytes. Callbacks run on the looper of the thread that built the player (the main
// looper when that thread has none); the clock is SystemClock.uptimeMillis.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private static final long PREPARE_DELAY_MS = 200;
    private static final long SEEK_DELAY_MS = 100;
    private static final int FRAME_WIDTH = 1280;
    private static final int FRAME_HEIGHT = 720;
    private static final int TIMEOUT_MS = 10000;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4, PAUSED = 5,
            STOPPED = 6, COMPLETED = 7, ERROR = 8, END = 9;

    private final Handler handler;
    private int state = IDLE;
    // Raised by stop, reset and release: events posted before that are dropped.
    private int generation;
    private String source;
    private boolean looping;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private int sar;
    // The position is basePosition plus the time since clockStart while running. clockStart lies ahead
    // while a seek is pending, so the position holds the seek target until the seek completes.
    private long basePosition;
    private long clockStart;
    private boolean running;
    private Event endEvent;

    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Runs on the looper under the player's lock, unless the player was stopped, reset or released. */
    private abstract class Event implements Runnable {
        private final int posted = generation;

        @Override
        public final void run() {
            synchronized (IjkMediaPlayer.this) {
                if (alive()) {
                    fire();
                }
            }
        }

        boolean alive() {
            return posted == generation;
        }

        abstract void fire();
    }

    public void setLogEnabled(boolean enabled) {
    }

    /**
     * The option is ignored in this stub, unlike ijkplayer, which passes it to its native player,
     * so options set by the caller change nothing here.
     */
    public void setOption(int category, String name, long value) {
    }

    public synchronized void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public synchronized void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public synchronized void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public synchronized void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    // Nothing is buffered over time, so there are no buffering updates to report.
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public synchronized void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public synchronized void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    /**
     * Ignored in this stub, whereas ijkplayer keeps the screen on while it plays.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * The surface is ignored in this stub; ijkplayer renders the decoded frames into it.
     */
    public void setSurface(Surface surface) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public synchronized void setLooping(boolean looping) {
        this.looping = looping;
    }

    public synchronized void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        source = path;
        state = INITIALIZED;
    }

    public synchronized void prepareAsync() throws IllegalStateException {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final long readyAt = SystemClock.uptimeMillis() + PREPARE_DELAY_MS;
        final String path = source;
        final Opened opened = new Opened();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    opened.length = lengthOf(path);
                    handler.postAtTime(opened, readyAt);
                }
            }, "IjkMediaPlayer-open");
            thread.setDaemon(true);
            thread.start();
        } else {
            opened.length = lengthOf(path);
            handler.postAtTime(opened, readyAt);
        }
    }

    /** The source's length in bytes, or -1 when it cannot be opened. */
    private static long lengthOf(String path) {
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try {
                    if (connection.getResponseCode() / 100 != 2) {
                        return -1;
                    }
                    long length = connection.getContentLengthLong();
                    if (length < 0) {
                        length = 0;
                        InputStream in = connection.getInputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            length += n;
                        }
                    }
                    return length;
                } finally {
                    connection.disconnect();
                }
            }
            RandomAccessFile file = new RandomAccessFile(path, "r");
            try {
                return file.length();
            } finally {
                file.close();
            }
        } catch (IOException e) {
            return -1;
        }
    }

    private class Opened extends Event {
        volatile long length;

        @Override
        void fire() {
            if (length < 0) {
                state = ERROR;
                boolean handled = onErrorListener != null
                        && onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                if (!handled && alive() && onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
                return;
            }
            duration = length;
            // Every source gets a fixed 1280x720 frame and a sample aspect ratio of 1 here,
            // whereas ijkplayer reports the stream's own size and ratio.
            videoWidth = FRAME_WIDTH;
            videoHeight = FRAME_HEIGHT;
            sar = 1;
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, sar, sar);
            }
            if (!alive()) {
                return;
            }
            // Playback starts on prepare, as with ijk's default "start-on-prepared".
            state = PREPARED;
            runClock(0, SystemClock.uptimeMillis());
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
            if (alive()) {
                // Rendering start is reported right after prepare here, even with no surface set,
                // whereas ijkplayer reports it once its first frame is drawn.
                handler.post(new Event() {
                    @Override
                    void fire() {
                        if (onInfoListener != null) {
                            onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        }
                    }
                });
            }
        }
    }

    private long position() {
        long elapsed = running ? Math.max(0, SystemClock.uptimeMillis() - clockStart) : 0;
        return Math.min(duration, basePosition + elapsed);
    }

    private void runClock(long from, long startAt) {
        basePosition = from;
        clockStart = startAt;
        running = true;
        handler.removeCallbacks(endEvent);
        endEvent = new Event() {
            @Override
            void fire() {
                if (looping) {
                    runClock(0, SystemClock.uptimeMillis());
                    return;
                }
                running = false;
                basePosition = duration;
                state = COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        };
        handler.postAtTime(endEvent, startAt + duration - from);
    }

    private void stopClock() {
        basePosition = position();
        running = false;
        handler.removeCallbacks(endEvent);
    }

    private void cancel() {
        generation++;
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    private boolean hasClip() {
        return state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED;
    }

    public synchronized void start() {
        if (state == COMPLETED) {
            basePosition = 0;
        }
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (!running) {
                runClock(basePosition, SystemClock.uptimeMillis());
            }
            state = STARTED;
        }
    }

    public synchronized boolean isPlaying() {
        return state == PREPARED || state == STARTED;
    }

    public synchronized void pause() {
        if (state == PREPARED || state == STARTED) {
            stopClock();
            state = PAUSED;
        }
    }

    public synchronized void seekTo(long msec) {
        if (!hasClip()) {
            return;
        }
        long target = Math.max(0, Math.min(msec, duration));
        long doneAt = SystemClock.uptimeMillis() + SEEK_DELAY_MS;
        if (state == COMPLETED) {
            state = PAUSED;
        }
        if (running) {
            runClock(target, doneAt);
        } else {
            basePosition = target;
        }
        handler.postAtTime(new Event() {
            @Override
            void fire() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        }, doneAt);
    }

    public synchronized long getCurrentPosition() {
        return hasClip() ? position() : 0;
    }

    public synchronized long getDuration() {
        return hasClip() ? duration : 0;
    }

    @Override
    public synchronized int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public synchronized int getVideoHeight() {
        return videoHeight;
    }

    public synchronized int getVideoSarNum() {
        return sar;
    }

    public synchronized int getVideoSarDen() {
        return sar;
    }

    public synchronized void stop() {
        if (state >= PREPARING && state <= COMPLETED) {
            cancel();
            state = STOPPED;
        }
    }

    public synchronized void reset() {
        cancel();
        state = IDLE;
        source = null;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        sar = 0;
        basePosition = 0;
    }

    public synchronized void release() {
        cancel();
        state = END;
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
    }
}
