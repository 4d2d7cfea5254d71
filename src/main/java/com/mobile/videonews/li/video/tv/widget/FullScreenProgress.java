/*
 * Fullscreen playback bar showing the video title, a quality label, a play-state icon, a seek bar,
 * and the current and total time. Every child view is looked up and sized through ScreenAdapter
 * during construction, and the player then pushes state in through the setters. The four int
 * constants are type codes read by both setClarfyText and setChangePlayIcon, with a different
 * meaning in each.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;

public class FullScreenProgress extends RelativeLayout {

    private RelativeLayout mainLayout;
    private LinearLayout controlBar;

    private TextView clarifyText;
    private TextView titleText;
    private ImageView menuIcon;
    private SeekBar progressBar;
    private TextView timeNowText;
    private TextView timeAllText;
    private ImageView playIcon;
    private TextView menuText;


    /**
     * Item last passed to setVideo. Only its name is read in this class.
     */
    private PlayItem videoModel;

    /**
     * Shared codes. In setClarfyText, 0 to 3 pick the ultra, HD, SD and smooth labels. In
     * setChangePlayIcon, they pick the pause, fast-forward, fast-back and play icons.
     */
    public final static int CLARIFY_ULTRA = 0;
    public final static int FAST_FORWARD = 1;
    public final static int FAST_BACKWARD = 2;
    public final static int PLAY = 3;

    public FullScreenProgress(Context context) {
        super(context);
        initView(context);

    }

    public FullScreenProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullScreenProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullScreenProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_li_media_progress, this);
        mainLayout = (RelativeLayout) findViewById(R.id.media_progress_mainRelative);
        controlBar = (LinearLayout) findViewById(R.id.media_progress_linear);
        clarifyText = (TextView) findViewById(R.id.media_progress_clarify);
        titleText = (TextView) findViewById(R.id.media_progress_title);
        menuIcon = (ImageView) findViewById(R.id.media_progress_menu_icon);
        progressBar = (SeekBar) findViewById(R.id.media_progress_bar);
        timeNowText = (TextView) findViewById(R.id.media_progress_timenow);
        timeAllText = (TextView) findViewById(R.id.media_progress_timeall);
        playIcon = (ImageView) findViewById(R.id.media_progress_icon);
        menuText = (TextView) findViewById(R.id.media_progress_menutext);

        // All three callbacks are empty, so moving the thumb changes only the bar itself and
        // reaches no player code from here.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        layoutViews();

    }

    private void layoutViews() {

        ScreenAdapter.getInstance().setScaledSize(mainLayout, LayoutParams.MATCH_PARENT, 360);

        ScreenAdapter.getInstance().setScaledSize(controlBar, LayoutParams.WRAP_CONTENT, 57);
        ScreenAdapter.getInstance().setScaledMargins(controlBar, 65, 6, 0, 0);

        ScreenAdapter.getInstance().setScaledSize(clarifyText, 56, 26);

        ScreenAdapter.getInstance().setScaledSize(playIcon, 44, 57);
        ScreenAdapter.getInstance().setScaledMargins(playIcon, 0, 0, 12, 0);

        ScreenAdapter.getInstance().setScaledMargins(clarifyText, 120, 235, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(clarifyText, 18);

        ScreenAdapter.getInstance().setScaledMargins(titleText, 15, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(titleText, 20);

        ScreenAdapter.getInstance().setScaledSize(progressBar, 984, LayoutParams.WRAP_CONTENT);
        ScreenAdapter.getInstance().setScaledMargins(progressBar, 0, 0, 15, 0);

        ScreenAdapter.getInstance().setScaledTextSize(timeNowText, 18);
        ScreenAdapter.getInstance().setScaledTextSize(timeAllText, 18);

        ScreenAdapter.getInstance().setScaledTextSize(menuText, 18);
        ScreenAdapter.getInstance().setScaledMargins(menuText, 10, 0, 0, 0);

        // The menu icon is placed by a large left margin of 885, not by parent alignment, so it
        // shifts whenever that value changes.
        ScreenAdapter.getInstance().setScaledMargins(menuIcon, 885, 0, 0, 0);

    }

    /**
     * SeekBar clamps progress to the range 0 to max, so call setProgressMax first. For example,
     * with max 100, setProgress(150) shows 100.
     */
    public void setProgress(int pro) {
        progressBar.setProgress(pro);
    }

    /**
     * Drawn as a second track in the same units as max, for example an amount already buffered.
     */
    public void setSecondProgress(int pro) {
        progressBar.setSecondaryProgress(pro);
    }

    public void setProgressMax(int pro) {
        progressBar.setMax(pro);
    }

    public void setVideo(PlayItem playItem) {
        videoModel = playItem;
        // playItem must not be null; its getName value becomes the title.
        titleText.setText(videoModel.getName());
    }

    public void setTimeNow(String time) {
        timeNowText.setText(time);
    }

    /**
     * A slash is prepended, so "03:10" is shown as "/03:10".
     */
    public void setTimeAll(String time) {
        timeAllText.setText("/" + time);
    }

    /**
     * Codes outside 0 to 3 match no case and leave the current label unchanged.
     */
    public void setClarfyText(int type) {
        switch (type) {
            case CLARIFY_ULTRA:
                clarifyText.setText(getResources().getString(R.string.setup_ultraText));
                break;
            case FAST_FORWARD:
                clarifyText.setText(getResources().getString(R.string.setup_hdText));
                break;
            case FAST_BACKWARD:
                clarifyText.setText(getResources().getString(R.string.setup_sdText));
                break;
            case PLAY:
                clarifyText.setText(getResources().getString(R.string.setup_smoothText));
                break;
        }
    }

    /**
     * Uses the same codes as setClarfyText. For example, FAST_FORWARD (1) picks the fast-forward
     * icon here but the HD label there. Unknown codes leave the icon as it is.
     */
    public void setChangePlayIcon(int type) {
        switch (type) {
            case CLARIFY_ULTRA:
                playIcon.setImageResource(R.drawable.li_media_pause);
                break;
            case FAST_FORWARD:
                playIcon.setImageResource(R.drawable.li_media_fastgo);
                break;
            case FAST_BACKWARD:
                playIcon.setImageResource(R.drawable.li_media_fastback);
                break;
            case PLAY:
                playIcon.setImageResource(R.drawable.li_media_progress_play_icon);
                break;
        }
    }


}
