/*
 * A full-screen TV video player view that picks a clarity, resumes from a saved position and
 * drives its overlays from one message handler. setVideo(PlayItem) must run first, because
 * playFromSavedPosition, positionKey and the tick all read playlist and duration.
 * playFromSavedPosition then picks a clarity and reads the stored position, and selectClarity
 * hands both to startPlayback, which takes a fresh controller and sets its data source. The
 * onPrepared2 callback starts a once-per-second tick. fastForward and rewind build up a pending
 * seekPosition that a debounced message commits through seekTo. onError and releasePlayer save
 * currentPosition, so a retry resumes where playback stopped.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.db.dao.PlayPositionDao;
import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;
import com.mobile.videonews.li.video.store.VideoBitManager;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.DetailActivity;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.player.core.PlayerCallback;
import com.mobile.videonews.li.video.tv.player.core.PlayerControl;
import com.mobile.videonews.li.video.tv.player.core.PlayerEventListener;
import com.mobile.videonews.li.video.tv.player.core.PlayerView;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;
import com.mobile.videonews.li.video.tv.widget.FullScreenClarify;
import com.mobile.videonews.li.video.tv.widget.FullScreenPause;
import com.mobile.videonews.li.video.tv.widget.FullScreenProgress;
import com.mobile.videonews.li.video.tv.widget.FullScreenRelate;
import com.mobile.videonews.li.video.tv.widget.FullScreenTip;
import com.mobile.videonews.li.video.util.AppUtils;
import com.mobile.videonews.li.video.util.VideoFormatUtils;

import java.util.Calendar;
import java.util.List;

/**
 * The full-screen player with its progress, clarity, related, pause and tip overlays. The hosting
 * Context must be a DetailActivity because several paths cast it. The constructor registers a
 * clock receiver that releasePlayer unregisters and startPlayback registers again.
 */
public class LiMediaPlayerView extends RelativeLayout implements PlayerCallback, PlayerEventListener, FullScreenRelate.ItemClickListener {
    /**
     * onInfo switches on these two codes to show or hide the loading indicator. Every other code
     * is ignored.
     */
    private static final int BUFFERING_START = 701;
    private static final int BUFFERING_END = 702;

    // 进度显示
    private FullScreenProgress progressView;
    // 清晰度选择
    private FullScreenClarify clarifyView;
    // 相关视频
    private FullScreenRelate relateView;
    // 暂停
    private FullScreenPause pauseView;
    // 底部提示
    private FullScreenTip tipView;
    /**
     * The surface view from the inflated layout, cast to LiPlayView in initViews; it receives the
     * video size on prepare and is reset by releasePlayer.
     */
    protected PlayerView playerView;

    /**
     * Runs the 10 s loading timeout that setLoadingVisible posts and cancels with message code 0.
     */
    protected Handler loadingHandler;
    private RelativeLayout timeLayout;
    private TextView timeText;
    private TextView nextText;
    private TextView okText;
    private Context context;
    private BroadcastReceiver timeReceiver;
    private IntentFilter intentFilter;
    /**
     * Keeps register and unregister paired, so startPlayback registers again only after
     * releasePlayer has unregistered.
     */
    private boolean timeReceiverRegistered;
    /**
     * The retry container: onError shows it, startPlayback hides it, and a click on it calls
     * playFromSavedPosition.
     */
    private LiPlayNoNetContainer noNetContainer;

    // 加载超时后按播放出错处理
    private class LoadingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This fires 10 s after the loading indicator was last shown. It acts only if the
            // indicator is still visible, and then runs the onError path.
            if(null!=loadingImage && loadingImage.getVisibility() == View.VISIBLE){
               onError(0,0);
            }
        }

    }

    /**
     * Values of playState; the tick resets it to STATE_IDLE once per second, and playState stays
     * -1 until the first tick or key action.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAST_FORWARD = 1;
    public static final int STATE_FAST_REWIND = 2;
    public static final int STATE_PAUSED = 3;

    /**
     * The what codes handled by progressHandler; removeAllMessages clears every code except
     * MSG_UPDATE_PROGRESS.
     */
    private final int MSG_UPDATE_PROGRESS = 0;
    private final int MSG_HIDE_PROGRESS = 1;
    private final int MSG_TYPE_2 = 2;
    private final int MSG_TYPE_3 = 3;
    private final int MSG_SEEK = 4;
    private final int MSG_PAUSE_PROGRESS = 5;
    private final int MSG_SEEK_DELAYED = 6;

    /**
     * Each fastForward or rewind press moves the pending seek by SEEK_STEP_MS, 8 s.
     * PAUSE_HIDE_DELAY_MS is both the auto-hide delay of the progress bar and the delay before the
     * pause overlay replaces it. TICK_MS is the polling interval of the progress tick.
     */
    private final long SEEK_STEP_MS = 8000;
    private final int PAUSE_HIDE_DELAY_MS = 5000;
    private final int TICK_MS = 1000;

    /**
     * The index into playlist.getVideos() of the playing clarity; -1 means none has been chosen
     * yet, and setVideo reapplies any other value to a new playlist.
     */
    private int selectedClarity = -1;

    /**
     * Null until setVideo(PlayItem) receives a non-null item; most playback paths dereference it
     * without a check.
     */
    protected PlayItem playlist;
    protected PlayerControl playController;// 播放控制器
    /**
     * While false, setVideo(String) and startPlayback seek to the requested position after setting
     * the data source.
     */
    protected boolean isAutoPlay = false;

    /**
     * The last committed position in milliseconds. The tick, seekTo and startPlayback update it,
     * releasePlayer saves it, and onCompletion zeroes it.
     */
    protected long currentPosition;
    /**
     * The total length in milliseconds, taken from the first video's duration in seconds; it stays
     * -1 until setVideo(PlayItem) runs.
     */
    protected long duration = -1;
    // 缓冲百分比
    private int bufferPercent = -1;

    private int playState = -1;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    /**
     * Kept so reloadVideo can replay the last URL passed to setVideo(String).
     */
    private String videoUrl = "";

    /**
     * Each constructor calls initViews, which also registers the clock receiver; that receiver
     * must be released through releasePlayer.
     */
    public LiMediaPlayerView(Context context) {
        super(context);
        initViews(context);
    }

    public LiMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiMediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * When a next item exists, the host is told its content id, so detailListener must be set by
     * then. The tick is then stopped, the position is zeroed and the saved position is deleted, so
     * replaying this item starts from the beginning.
     */
    @Override
    public void onCompletion() {
        if (playlist.getFirstNextInfo() != null) {
            detailListener.onVideoChanged(playlist.getFirstNextInfo().getContId());
        }
        progressView.setProgress(0);
        setProgressState(false);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        currentPosition = 0;
        PlayPositionDao.getInstance().deletePosition(positionKey());
        nextText.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onInfo(int i, int i2) {
        switch (i) {
            case BUFFERING_START:
                setLoadingVisible(true);
                break;
            case BUFFERING_END:
                setLoadingVisible(false);

                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Host callbacks: onRelateItemClick comes from onItemClick, onVideoChanged from onCompletion,
     * and onPlayError from onError.
     */
    public interface DetailUpdateListener {
        public void onRelateItemClick(RecyclerViewTV hListView, View view, int position);

        public void onVideoChanged(String contId);
        public void onPlayError();
    }

    private DetailUpdateListener detailListener;


    public void setUpdateDetailAct(DetailUpdateListener updateDetailListener) {
        detailListener = updateDetailListener;
    }

    /**
     * Finds every child first, because initLayoutSizes and the receiver both use them.
     * loadingAnimation is taken from the loading image's drawable, so that drawable must be an
     * AnimationDrawable.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.layout_li_media_play, this);
        this.context = context;
        playerView = (LiPlayView) findViewById(R.id.li_player);
        // 进度
        progressView = (FullScreenProgress) findViewById(R.id.fullScreenProgress);
        nextText = (TextView) findViewById(R.id.next_text);
        // 清晰度
        clarifyView = (FullScreenClarify) findViewById(R.id.fullScreenClarify);
        // 相关视频
        relateView = (FullScreenRelate) findViewById(R.id.fullScreenRelate);
        relateView.setListener(this);
        // 暂停
        pauseView = (FullScreenPause) findViewById(R.id.fullScreenPause);
        loadingImage = (ImageView) findViewById(R.id.fullScreenloading);
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        // 底部提示
        tipView = (FullScreenTip) findViewById(R.id.fullScreenTip);
        okText = (TextView) findViewById(R.id.li_media_OK);
        timeText = (TextView) findViewById(R.id.li_media_time);
        // Filled at once because ACTION_TIME_TICK arrives only at minute boundaries, so the clock
        // would otherwise stay empty until the first tick.
        timeText.setText(formatClock());
        timeLayout = (RelativeLayout) findViewById(R.id.li_media_time_Relative);
        noNetContainer = (LiPlayNoNetContainer) findViewById(R.id.container_no_net);
        initLayoutSizes();
        timeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_TIME_TICK.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                    timeText.setText(formatClock());
                }
            }
        };
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered on the stored context; releasePlayer unregisters through the same context,
        // and the flag records which state holds.
        this.context.registerReceiver(timeReceiver, intentFilter);
        timeReceiverRegistered = true;

        // Retrying starts playback again from the saved position.
        noNetContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playFromSavedPosition();
            }
        });
        loadingHandler = new LoadingHandler();
    }

    /**
     * Builds a zero-padded 24-hour "HH:mm" string from the current time; for example, 9:05 gives
     * "09:05" and 14:30 gives "14:30".
     */
    public String formatClock(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        String s= "";
        if(hour>=10){
            s = s + Integer.toString(hour);
        }else{
            s= s +"0"+Integer.toString(hour);
        }

        s= s +":";

        if(minutes>=10){
            s = s + Integer.toString(minutes);
        }else{
            s = s+"0"+ Integer.toString(minutes);
        }
        return s;
    }

    /**
     * Passes each size, margin, padding and text size through ScreenAdapter for scaling. The time
     * bar keeps the full parent width, and only its height of 90 is scaled.
     */
    private void initLayoutSizes() {
        ScreenAdapter.getInstance().setScaledSize(okText, 269, 36);
        ScreenAdapter.getInstance().setScaledMargins(nextText, 0, 55, 0, 0);
        ScreenAdapter.getInstance().setScaledPadding(nextText, 30, 16, 30, 16);
        ScreenAdapter.getInstance().setScaledMargins(tipView, 0, 0, 63, 40);
        ScreenAdapter.getInstance().setScaledTextSize(nextText, 20);
        ScreenAdapter.getInstance().setScaledMaxWidth(nextText, 530);
        ScreenAdapter.getInstance().setScaledTextSize(okText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(timeText, 28);
        ScreenAdapter.getInstance().setScaledMargins(timeText, 0, 35, 60, 0);
        ScreenAdapter.getInstance().setScaledSize(timeLayout, ViewGroup.LayoutParams.MATCH_PARENT, 90);
        ScreenAdapter.getInstance().setScaledSize(loadingImage, 60, 80);
    }

    /**
     * A null item only shows a toast and keeps the previous playlist. This method sets state but
     * starts no playback.
     */
    public void setVideo(PlayItem videos) {
        if (videos == null) {
            AppUtils.showToast("视频列表为空");
        } else {
            this.playlist = videos;

            if (playlist.getVideos().size() != 0) {
                // 总时长
                duration = Long.parseLong(playlist.getVideos().get(0).getDuration()) * 1000;
                if (selectedClarity != -1) {
                    playlist.selectVideo(selectedClarity);
                }
                // 底部提示
                if (!SharedPrefsHelper.getInstance().getBoolean("li_media_OK", false)) {
                    okText.setVisibility(View.VISIBLE);
                } else {
                    okText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replays the last URL given to setVideo(String); if that URL was empty, nothing is loaded.
     */
    public void reloadVideo() {
        setVideo(videoUrl);
    }

    public void setVideo(String url) {
        // The URL is kept so reloadVideo can start it again. An empty URL is stored but nothing is
        // loaded.
        videoUrl = url;

        if (!TextUtils.isEmpty(url)) {
            // Each call takes a new controller from PlayerProvider and attaches this view to it
            // before the data source is set.
            PlayerUtils.keepScreenOn(getContext());
            setmLiMediaPlayerController(PlayerProvider.getPlayer());
            playController.setDataSource(url);
            if(!this.isAutoPlay){
                seekIfNeeded(0);
            }

        }
    }

    /**
     * Requires setVideo(PlayItem) first. The position lookup uses the same key rule as
     * positionKey, so it reads what releasePlayer saved.
     */
    public void playFromSavedPosition() {
        selectedClarity = selectClarityIndex();
        if(TextUtils.isEmpty(playlist.getContId())){
            if (playlist.getVideos() != null && playlist.getVideos().size() > 0) {
                // Without a content id, the saved position is keyed by the first video's id plus
                // "_".
                selectClarity(selectedClarity, PlayPositionDao.getInstance().getPlayPositionTime(playlist.getVideos().get(0).getVideoId()+"_"));
            }
        }else{
            selectClarity(selectedClarity, PlayPositionDao.getInstance().getPlayPositionTime(playlist.getContId()));
        }

        try{
            // An out-of-range selectedClarity or a missing tag throws here; the exception is
            // caught and the clarity label is left unchanged.
            progressView.setClarfyText(VideoFormatUtils.getDefinitionIndex(playlist.getVideos().get(selectedClarity).getTag()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * releasePlayer unregisters the receiver once and marks it, so repeated calls never unregister
     * twice. The position is saved under positionKey before the controller is released, so a later
     * playFromSavedPosition resumes there. Any exception skips the remaining steps.
     */
    public void releasePlayer() {
        try {
            if (timeReceiverRegistered) {
                context.unregisterReceiver(timeReceiver);
                timeReceiverRegistered = false;
            }
            playerView.setDestroyStatus(0);
            playerView.setVideoSize(0, 0);
            playerView.setmRotation(0);
            playerView.onResume();
            // positionKey dereferences playlist, so releasing before setVideo(PlayItem) throws
            // here, and the catch then skips the later steps.
            PlayPositionDao.getInstance().savePosition(positionKey(),currentPosition);
            PlayerUtils.clearKeepScreenOn(getContext());
            if (playController != null) {
                playController.release();
            }
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key playFromSavedPosition reads the saved position under: getContId, or without one the
     * first video's id plus "_".
     */
    private String positionKey() {
        // When contId is empty and there are no videos, the empty contId itself is returned as the
        // key.
        if (TextUtils.isEmpty(playlist.getContId()) && playlist.getVideos() != null && playlist.getVideos().size() > 0) {
            return playlist.getVideos().get(0).getVideoId() + "_";
        }
        return playlist.getContId();
    }

    /**
     * Returns 0 until a controller has been set.
     */
    public int getControllerStatus() {
        return playController == null ? 0 : playController.getPlayState();
    }

    /**
     * An out-of-range index is still stored in selectedClarity, but nothing starts and the
     * overlays are not updated. A valid index restarts playback at the given position and rebuilds
     * both the progress and clarity overlays.
     */
    private void selectClarity(int index, long currentPosition) {
        selectedClarity = index;
        if (index >= 0 && index < playlist.getVideos().size()) {
            playlist.selectVideo(selectedClarity);

            startPlayback(playlist.getCurrentVideo(), currentPosition);
            progressView.setVideo(playlist);
            clarifyView.setVideos(playlist.getVideos(), index);
            clarifyView.setClarfyListener(new FullScreenClarify.ClarifyListener() {
                @Override
                public void onClarifySelected(int index) {
                    if (playState == STATE_PAUSED) {
                        resumePlayback();
                    }
                    // The qualified field is read when the user selects, so the new clarity
                    // resumes from the latest position and not from the one captured when the
                    // listener was built.
                    selectClarity(index, LiMediaPlayerView.this.currentPosition);
                    progressView.setClarfyText(VideoFormatUtils.getDefinitionIndex(playlist.getVideos().get(index).getTag()));

                }
            });
        }
    }

    /**
     * Needs a non-null videoInfo. currentPosition is set before the data source, so the seek and a
     * later save use the requested position. An empty URL shows no loading indicator and loads
     * nothing.
     */
    private void startPlayback(VideoInfo videoInfo, long currentPosition) {
        PlayerUtils.keepScreenOn(getContext());
        noNetContainer.setVisibility(View.INVISIBLE);
        // The clock that releasePlayer stopped runs again, filled at once as in initViews.
        if (!timeReceiverRegistered) {
            context.registerReceiver(timeReceiver, intentFilter);
            timeReceiverRegistered = true;
            timeText.setText(formatClock());
        }
        setmLiMediaPlayerController(PlayerProvider.getPlayer());
        this.currentPosition = currentPosition;
        if (!TextUtils.isEmpty(videoInfo.getUrl())) {
            setLoadingVisible(true);
            playController.setDataSource(videoInfo.getUrl());
            if(!this.isAutoPlay){
                seekIfNeeded(currentPosition);
            }
        }
    }

    /**
     * Only positive positions seek; 0 means play from the start, so no seek is issued.
     */
    private void seekIfNeeded(long currentPosition) {
        if (currentPosition > 0) {
            seekTo(currentPosition);
        }
    }

    /**
     * Clamps the target to 0..duration; with duration 300000, a target of 305000 becomes 300000. A
     * pending seekPosition is then copied into currentPosition and reset to -1, so the next key
     * press starts from the committed position. The tick restarts 1 s later.
     */
    public void seekTo(long position) {
        if (position < 0) {
            position = 0;
        } else {
            if (position > duration) {
                position = duration;
            }
        }

        playController.seekTo(position);
        if (seekPosition >= 0) {
            currentPosition = seekPosition;
        }
        seekPosition = -1;

        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, TICK_MS);
    }

    /**
     * A paused player is started and its overlay hidden first. The first press steps from
     * currentPosition, and later presses step from the pending target: from 60000, three quick
     * presses give 84000. A target at or past the end is pulled back to duration - 8000, so 302000
     * becomes 292000 for a 300000 duration.
     */
    public void fastForward() {
        if (playState == STATE_PAUSED) {
            playController.start();
            setPauseProgressState(false);
            progressHandler.removeMessages(MSG_PAUSE_PROGRESS);
        }

        playState = STATE_FAST_FORWARD;
        progressView.setChangePlayIcon(STATE_FAST_FORWARD);
        setProgressState(true);

        // The tick is stopped so it cannot overwrite the previewed time while presses arrive.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        if (seekPosition == -1) {
            seekPosition = currentPosition + SEEK_STEP_MS;
        } else {
            seekPosition = seekPosition + SEEK_STEP_MS;
        }
        if (seekPosition >= duration) {
            seekPosition = duration - SEEK_STEP_MS;
        }

        progressHandler.removeMessages(MSG_SEEK);
        // MSG_SEEK previews the target at once. MSG_SEEK_DELAYED is removed and reposted on every
        // press, so the real seek happens 1 s after the last press.
        progressHandler.sendEmptyMessage(MSG_SEEK);

        progressHandler.removeMessages(MSG_SEEK_DELAYED);
        progressHandler.sendEmptyMessageDelayed(MSG_SEEK_DELAYED, 1000);
    }

    /**
     * Mirrors fastForward backwards, with a floor of 0: from 5000, one press gives -3000, which is
     * raised to 0.
     */
    public void rewind() {

        if (playState == STATE_PAUSED) {
            playController.start();
            setPauseProgressState(false);
            progressHandler.removeMessages(MSG_PAUSE_PROGRESS);
        }

        playState = STATE_FAST_REWIND;
        progressView.setChangePlayIcon(STATE_FAST_REWIND);
        setProgressState(true);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        if (seekPosition == -1) {
            seekPosition = currentPosition - SEEK_STEP_MS;
        } else {
            seekPosition = seekPosition - SEEK_STEP_MS;
        }

        if (seekPosition < 0) {
            seekPosition = 0;
        }

        progressHandler.removeMessages(MSG_SEEK);
        progressHandler.sendEmptyMessage(MSG_SEEK);

        progressHandler.removeMessages(MSG_SEEK_DELAYED);
        progressHandler.sendEmptyMessageDelayed(MSG_SEEK_DELAYED, 1000);
    }

    /**
     * Pauses and stops the tick, so the position freezes. After 5 s, MSG_PAUSE_PROGRESS replaces
     * the progress bar with the pause overlay.
     */
    public void showPauseOverlay() {
        playState = STATE_PAUSED;
        progressView.setChangePlayIcon(STATE_PAUSED);
        playController.pause();
        setProgressState(true);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        progressHandler.sendEmptyMessageDelayed(MSG_PAUSE_PROGRESS, PAUSE_HIDE_DELAY_MS);
    }

    /**
     * Pauses only the controller and leaves playState and every overlay unchanged.
     */
    public void pausePlayer(){
        playController.pause();
    }

    /**
     * Cancels the pending switch to the pause overlay and shows the progress bar. It neither posts
     * a tick nor changes playState.
     */
    public void resumePlayback() {
        playController.start();
        setProgressState(true);
        setPauseProgressState(false);
        progressHandler.removeMessages(MSG_PAUSE_PROGRESS);
    }

    /**
     * Starts the controller and changes no overlay or state.
     */
    public void resumeSilently() {
        playController.start();
    }

    /**
     * The pending seek target in milliseconds; -1 means none is pending. fastForward and rewind
     * set it, and seekTo consumes it.
     */
    long seekPosition = -1;

    /**
     * Created with the looper of the thread that constructs the view; the callback returns true
     * for every message, so each one is fully handled here.
     */
    Handler progressHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // Each tick ends any fast-forward or rewind icon by returning to STATE_IDLE.
                    playState = STATE_IDLE;
                    progressView.setChangePlayIcon(STATE_IDLE);
                    long playTime = playController.getCurrentPosition();
                    // The next-video hint appears only in the last 10 s, in full screen, and when a
                    // next item has a name. For example, 300000 - 292000 = 8000, so it shows.
                    if (((duration - playTime) <= 10000) && ((duration - playTime)>0) && nextText.getVisibility() == View.INVISIBLE && ((DetailActivity)context).isFullScreen()) {
                        if (playlist.getFirstNextInfo() != null && playlist.getFirstNextInfo().getName() != null) {
                            nextText.setText(String.format(AppUtils.getString(R.string.play_next), playlist.getFirstNextInfo().getName()));
                            nextText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The hint is hidden when more than 10 s remain by currentPosition or the
                        // view has left full screen.
                        if (duration - currentPosition > 10000 || !((DetailActivity)context).isFullScreen())
                            nextText.setVisibility(View.INVISIBLE);
                    }
                    // currentPosition follows the player only on a difference of at least 1 s in
                    // either direction; 12000 against 12400 is ignored, and 13100 is taken.
                    if (playTime - currentPosition >= 1000) {
                        updateTimeDisplay(playTime);
                        currentPosition = playTime;
                    }
                    if (currentPosition - playTime >= 1000) {
                        updateTimeDisplay(playTime);
                        currentPosition = playTime;
                    }

                    // The tick reposts itself, so it runs until a removeMessages call stops it.
                    progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, TICK_MS);
                    break;
                case MSG_SEEK:
                    updateTimeDisplay(seekPosition);
                    break;
                case MSG_SEEK_DELAYED:
                    seekTo(seekPosition);
                    break;
                case MSG_HIDE_PROGRESS:
                    setProgressState(false);
                    break;
                case MSG_PAUSE_PROGRESS:
                    setPauseProgressState(true);
                    setProgressState(false);
                    break;
                default:
                    break;
            }
            return true;
        }
    });


    /**
     * Progress is shown in whole seconds. While bufferPercent is below 100, it rises by 2 whenever
     * the played share plus 2 reaches it: at 150000 of 300000 ms, 50 + 2 >= 51, so it becomes 53
     * and the second bar moves to 159 s. This divides by duration, so it needs a nonzero duration.
     */
    private void updateTimeDisplay(long playTime) {
        progressView.setTimeNow(PlayerUtils.formatTime(playTime));
        progressView.setProgress((int) (playTime / 1000L));
        if (playTime > 0 && bufferPercent < 100) {
            if ((playTime * 100 / duration) + 2 >= bufferPercent) {
                bufferPercent += 2;
                if (bufferPercent > 100) {
                    bufferPercent = 100;
                }
                progressView.setSecondProgress((int) ((duration / 1000) * bufferPercent / 100L));
            }
        }
    }

    /**
     * Attaches this view as the event listener and callback of the new controller and then enables
     * the surface. The previous controller is replaced without being released here.
     */
    private void setmLiMediaPlayerController(PlayerControl liMediaPlayerController) {
        playController = liMediaPlayerController;
        playController.setEventListener(this);
        playController.setCallback(this);
        setMediaSurface(true);

    }

    public void setMediaSurface(final boolean enable) {
        playerView.setPlayerSurface(enable);
    }

    /**
     * Maps the stored bit preference 0..3 to the tag tiers fhd or src, hd, sd and ld. A tier with
     * no match falls to the next lower tier. If even ld is missing, the last index is used:
     * preference 1 with tags [sd, ld] returns 0. With at most one video, or a preference outside
     * 0..3, the result is 0. Every tag must be non-null.
     */
    protected int selectClarityIndex() {
        int selectedClarity = 0;
        int Definition = VideoBitManager.getInstance().getVideoBit();

        if (playlist.getVideos() != null && playlist.getVideos().size() > 1) {

            if (Definition == 0) {
                for (int i = 0; i < playlist.getVideos().size(); i++) {
                    if (playlist.getVideos().get(i).getTag().equals("fhd") || playlist.getVideos().get(i).getTag().equals("src")) {
                        selectedClarity = i;
                        return selectedClarity;
                    }
                }
                Definition = 1;
            }
            
            if (Definition == 1) {
                for (int i = 0; i < playlist.getVideos().size(); i++) {
                    if (playlist.getVideos().get(i).getTag().equals("hd")) {
                        selectedClarity = i;
                        return selectedClarity;
                    }
                }
                
                Definition = 2;
            }
           

            if (Definition == 2) {
                for (int i = 0; i < playlist.getVideos().size(); i++) {
                    if (playlist.getVideos().get(i).getTag().equals("sd")) {
                        selectedClarity = i;
                        return selectedClarity;
                    }
                }
                Definition = 3;
            }
            
           
            if (Definition == 3) {
                for (int i = 0; i < playlist.getVideos().size(); i++) {
                    if (playlist.getVideos().get(i).getTag().equals("ld")) {
                        selectedClarity = i;
                        return selectedClarity;
                    }
                }
                
                selectedClarity = playlist.getVideos().size()-1;
                return selectedClarity;
            }
        }

        

        return selectedClarity;
    }


   

    /**
     * Showing also shows the time bar and restarts the 5 s hide timer. Hiding gives focus back to
     * the player only when neither the related nor the clarity overlay is showing, so their focus
     * is kept.
     */
    public void setProgressState(boolean isshow) {

        if (isshow) {
            progressView.setVisibility(View.VISIBLE);
            setTimeState(true);
            scheduleHideProgress();
        } else {
            progressView.setVisibility(View.GONE);
            setTimeState(false);
            if (!isRelateShowing() && !isClarifyShowing()){
                ((DetailActivity)context).focusPlayer();
            }
            
        }
    }

    /**
     * Showing focuses the selected clarity. Hiding cancels the overlay's own hide and returns
     * focus to the player.
     */
    public void setClarifyState(boolean isshow) {
        if (isshow) {
            clarifyView.setVisibility(View.VISIBLE);
            clarifyView.requestSelectedFocus();
        } else {
            clarifyView.setVisibility(View.GONE);
            clarifyView.cancelHide();
            ((DetailActivity)context).focusPlayer();
        }
    }

    /**
     * Hiding scrolls the list back to the start, so the next showing begins at the first item.
     */
    public void setRelatyState(boolean isshow) {
        if (isshow) {
            relateView.setVisibility(View.VISIBLE);
            relateView.requestSelectedFocus();
        } else {
            relateView.setVisibility(View.GONE);
            relateView.scrollToStart();
            ((DetailActivity)context).focusPlayer();
        }
    }

    /**
     * The pause overlay shows currentPosition against duration as they stand at that moment.
     * Hiding returns focus to the player only when no child of this view holds focus.
     */
    public void setPauseProgressState(boolean isshow) {
        if (isshow) {
            pauseView.setVisibility(View.VISIBLE);
            pauseView.setProgressMax(duration);
            pauseView.setProgress(currentPosition);
        } else {
            pauseView.setVisibility(View.GONE);
            if (getFocusedChild() == null ) {
                ((DetailActivity)context).focusPlayer();;
            }
        }
    }

    public boolean isProgressShowing() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    public boolean isClarifyShowing() {
        return clarifyView.getVisibility() == View.VISIBLE;
    }

    public boolean isRelateShowing() {
        return relateView.getVisibility() == View.VISIBLE;
    }

    public void setLimediaOKState(boolean isshow) {
        if (isshow) {
            okText.setVisibility(View.VISIBLE);
        } else {
            okText.setVisibility(View.GONE);
        }
    }

    public void setMediaTipState(boolean isshow) {
        if (isshow) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    public void setTimeState(boolean isShow) {
        if (isShow) {
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
    }

    public boolean isTipShowing() {
        return tipView.getVisibility() == View.VISIBLE;
    }

    /**
     * Removing first restarts the timer instead of stacking it, so the bar hides 5 s after the
     * last call.
     */
    public void scheduleHideProgress() {
        progressHandler.removeMessages(MSG_HIDE_PROGRESS);
        progressHandler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS, PAUSE_HIDE_DELAY_MS);
    }

    public void setRelateList(List<Object> pData) {
        relateView.setData(pData);

    }

    public void setRelateItemListener(FullScreenRelate.ItemSelectListener itemSelectListener) {
        relateView.setOnfullRelateItemLister(itemSelectListener);
    }

    /**
     * Returns -1 until the first tick or key action.
     */
    public int getState(){
        return playState;
    }

    public void setState(int state){
        this.playState = state;
    }
    
    /**
     * Forwards related-item clicks to the host, which must have been set through
     * setUpdateDetailAct.
     */
    @Override
    public void onItemClick(RecyclerViewTV hListView, View view, int position) {
        detailListener.onRelateItemClick(hListView,view,position);
    };

    public void setNextTextState(boolean isshow) {
        if (isshow) {
            nextText.setVisibility(View.VISIBLE);
        } else {
            nextText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * MSG_UPDATE_PROGRESS is left in place, so the progress tick keeps running.
     */
    public void removeAllMessages() {
        progressHandler.removeMessages(MSG_HIDE_PROGRESS);
        progressHandler.removeMessages(MSG_TYPE_2);
        progressHandler.removeMessages(MSG_TYPE_3);
        progressHandler.removeMessages(MSG_SEEK);
        progressHandler.removeMessages(MSG_PAUSE_PROGRESS);
        progressHandler.removeMessages(MSG_SEEK_DELAYED);

    }

    /**
     * Showing restarts the 10 s timeout, and hiding cancels it; LoadingHandler then calls onError
     * if the indicator is still visible.
     */
    public void setLoadingVisible(boolean isShow) {
        if(isShow){
            loadingImage.setVisibility(View.VISIBLE);
            loadingAnimation.start();
            loadingHandler.removeMessages(0);
            loadingHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        }else{
            loadingHandler.removeMessages(0);
            loadingImage.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    /**
     * Acts only while the retry container is visible and focus is requested; the button is made
     * focusable first so requestFocus can take it.
     */
    public void requestRetryFocus(boolean isRequest) {
        if (noNetContainer.getVisibility() == View.VISIBLE && isRequest) {
            View view = noNetContainer.findViewById(R.id.iv_retry);
            view.setFocusable(true);
            view.requestFocus();
        }
    }


    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onPrepared() {
        // Also cancels the 10 s loading timeout.
        setLoadingVisible(false);
        // When both values are nonzero, the width is scaled by the sample aspect ratio.
        // Multiplying first keeps integer precision: 1920*1/2 gives 960. The check also prevents
        // division by zero.
        if (playController.getVideoSarNum() != 0 && playController.getVideoSarDen() != 0) {
            playerView.setVideoSize(playController.getVideoWidth() * playController.getVideoSarNum() / playController.getVideoSarDen(), playController.getVideoHeight());
        } else {
            playerView.setVideoSize(playController.getVideoWidth(), playController.getVideoHeight());
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onStart() {

    }

    /**
     * Sets the total time and a bar maximum of duration in seconds minus 1, so 300000 ms gives
     * 299. It draws the current position and starts the tick loop at once.
     */
    @Override
    public void onPrepared2() {
        playState = STATE_IDLE;
        progressView.setTimeAll(PlayerUtils.formatTime(duration));
        progressView.setProgressMax((int)(duration / 1000L) - 1);
        updateTimeDisplay(currentPosition);
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The percentage, 0..100, is of the duration in seconds.
        progressView.setSecondProgress((int) ((duration / 1000L) * percent / 100L));
        // Stored for updateTimeDisplay, which raises it gradually between buffering updates.
        bufferPercent = percent;
    }

    @Override
    public void onBufferingChanged(Boolean aBoolean) {

    }

    /**
     * Also reached from the loading timeout with (0, 0). The order is: hide loading, show retry,
     * notify the host, then release. The release saves currentPosition, so a retry click resumes
     * from it.
     */
    @Override
    public boolean onError(int i, int i2) {
        setLoadingVisible(false);
        noNetContainer.setVisibility(View.VISIBLE);
        if(detailListener != null) {
            detailListener.onPlayError();
        }
        releasePlayer();
        return false;
    }
}
