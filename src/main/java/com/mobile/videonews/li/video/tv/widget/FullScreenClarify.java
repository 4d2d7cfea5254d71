/*
 * Shows a vertical list of video quality choices and reports which source entry the viewer picked.
 * setVideos turns the VideoInfo list into VideoUrl rows for the known tags and marks the row at
 * the playing index as locked. It then reverses the order and hands the rows to ClarifyAdapter. A
 * click on an unlocked row stores the chosen definition in VideoBitManager and maps the row back
 * to its VideoInfo index for ClarifyListener. The RecyclerViewTV focus callbacks move the text
 * color and focus background between rows, and every key event restarts a five-second timer that
 * hides the panel and returns focus to the player in DetailActivity.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.store.VideoBitManager;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.DetailActivity;
import com.mobile.videonews.li.video.tv.adapter.ClarifyAdapter;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.player.model.VideoUrl;
import com.mobile.videonews.li.video.util.VideoFormatUtils;
import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullScreenClarify extends RelativeLayout implements RecyclerViewTV.OnItemListener {

    private RelativeLayout container;
    private View divider;
    private TextView titleText;

    private RecyclerViewTV clarifyList;

    private ClarifyAdapter adapter;

    /**
     * Last row given the focus look. onItemPreSelected reads it without a null check, so
     * onItemSelected or onReviseFocusFollow must have set it before focus moves on.
     */
    private View selectedView;
    /**
     * Adapter position of the focused row. dispatchKeyEvent reads it to stop focus at the two ends
     * of the list.
     */
    private int selectedIndex = 0;

    /**
     * Message code for the pending hide. HIDE_DELAY is in milliseconds, so the panel hides five
     * seconds after the last key.
     */
    private static int HIDE_WHAT = 5;
    private static int HIDE_DELAY = 5000;

    /**
     * Rows now shown in the adapter. setData receives urlList, so this is the same list object
     * that setVideos clears and refills.
     */
    private List<Object> items;
    private List<Object> urlList = new ArrayList();

    private Context context;
    /**
     * Source list as given to setVideos, kept so a clicked row can be matched back to its position
     * in it.
     */
    private List<VideoInfo> videoInfos;

    private ClarifyListener clarifyListener;

    public interface ClarifyListener {
        public void onClarifySelected(int index);
    }

    /**
     * Each accepted click calls this listener without a null check, so set it before the list can
     * be clicked.
     */
    public void setClarfyListener(ClarifyListener clarifyListener) {
        this.clarifyListener = clarifyListener;
    }

    public FullScreenClarify(Context context) {
        super(context);
        initView(context);
    }

    public FullScreenClarify(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public FullScreenClarify(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullScreenClarify(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_li_media_clarify, this);
        clarifyList = (RecyclerViewTV) findViewById(R.id.li_media_clarify_recyclerView);
        container = (RelativeLayout) findViewById(R.id.li_media_clarify_relative);
        titleText = (TextView) findViewById(R.id.li_media_clarify_text);
        divider = findViewById(R.id.li_media_clarify_line);

        initRecyclerView();
        adjustLayout();
    }

    private void initRecyclerView() {
        // A single span with vertical orientation lays the rows out as one column.
        GridLayoutManagerTV tabManager = new GridLayoutManagerTV(context, 1);
        tabManager.setOrientation(GridLayoutManager.VERTICAL);
        clarifyList.setLayoutManager(tabManager);
        // The list itself takes no focus, so focus lands on its item views.
        clarifyList.setFocusable(false);
        adapter = new ClarifyAdapter(context);
        clarifyList.setAdapter(adapter);
        clarifyList.setSelectedItemAtCentered(true);

        clarifyList.setOnItemListener(this);
        clarifyList.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerViewTV parent, View view, int position) {
                VideoUrl url = (VideoUrl) adapter.getData().get(position);
                // The locked row is the source already playing (the index given to setVideos), so
                // clicking it changes nothing.
                if (url == null || url.isLocked()) {
                    return;
                }
                // On these rows getUrl holds the tag, so the definition index is derived from the
                // tag string.
                VideoBitManager.getInstance()
                        .setVideoBit(VideoFormatUtils.getDefinitionIndex(url.getUrl()));
                // the list is shown reversed and skips unknown tags, so map back to the original
                // index by the row's tag and address
                for (int i = 0; i < videoInfos.size(); i++) {
                    if (url.getUrl().equals(videoInfos.get(i).getTag()) && TextUtils.equals(url.getTitle(), videoInfos.get(i).getUrl())) {
                        // The first VideoInfo with the same tag and address wins. If none matches,
                        // no listener call happens, although VideoBitManager has already been
                        // updated.
                        clarifyListener.onClarifySelected(i);
                        return;
                    }
                }
            }
        });
    }

    private void adjustLayout() {
        // The panel is 280 wide and full height. These values are passed through ScreenAdapter's
        // scaled setters, like every size in this class.
        ScreenAdapter.getInstance().setScaledSize(container, 280, LayoutParams.MATCH_PARENT);
        ScreenAdapter.getInstance().setScaledMargins(titleText, 0, 135, 0, 0);

        ScreenAdapter.getInstance().setScaledSize(divider, LayoutParams.MATCH_PARENT, 1);
        ScreenAdapter.getInstance().setScaledMargins(divider, 0, 10, 0, 30);
        ScreenAdapter.getInstance().setScaledTextSize(titleText, 24);

    }


    @Override
    public void onItemPreSelected(RecyclerViewTV parent, View view, int position) {
        // Each item view must be a LinearLayout whose first child is the label TextView, or these
        // casts throw.
        TextView childTv = (TextView) ((LinearLayout) selectedView).getChildAt(0);
        // A label already in the textSelect color keeps that color, so the marking survives focus
        // moving away. Other labels go back to the plain color, and every label loses the focus
        // background.
        if (childTv.getCurrentTextColor() != getResources().getColor(R.color.li_media_clarify_textSelect)){
            childTv.setTextColor(getResources().getColor(R.color.li_media_clarify_text));
        }
        childTv.setBackgroundResource(0);
    }

    @Override
    public void onItemSelected(RecyclerViewTV parent, View view, int position) {
        selectedIndex = position;
        // Same color rule as onItemPreSelected: a marked label keeps its color, and other labels
        // take the focused text color.
        TextView childTv = (TextView) ((LinearLayout) view).getChildAt(0);
        if (childTv.getCurrentTextColor() != getResources().getColor(R.color.li_media_clarify_textSelect)){
            childTv.setTextColor(getResources().getColor(R.color.card_text_color));
        }
        childTv.setBackgroundResource(R.drawable.li_media_clarify_focus);
        selectedView = view;
    }

    /**
     * Gives the same result as onItemSelected. This callback runs when RecyclerViewTV moves focus
     * to follow a corrected position.
     */
    @Override
    public void onReviseFocusFollow(RecyclerViewTV parent, View view, int position) {
        selectedIndex = position;
        TextView childTv = (TextView) ((LinearLayout) view).getChildAt(0);
        if (childTv.getCurrentTextColor() != getResources().getColor(R.color.li_media_clarify_textSelect)){
            childTv.setTextColor(getResources().getColor(R.color.card_text_color));
        }
        childTv.setBackgroundResource(R.drawable.li_media_clarify_focus);
        selectedView = view;
    }

    // hides the panel after a period without key input
    Handler hideHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The context must be a DetailActivity, or the cast below throws when the timer fires.
            if (msg.what == HIDE_WHAT) {
                setVisibility(View.GONE);
                ((DetailActivity) context).focusPlayer();
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Left and right are consumed, so focus cannot leave the panel sideways, but the hide
        // timer still restarts. Both key-down and key-up arrive here, so each press restarts it
        // twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            hideHandler.removeMessages(HIDE_WHAT);
            hideHandler.sendEmptyMessageDelayed(HIDE_WHAT, HIDE_DELAY);
            return true;
        }
        // Up on the first row and down on the last row are swallowed to keep focus inside the
        // list. items is read here, so setVideos must have run before any key arrives.
        if (selectedIndex == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            hideHandler.removeMessages(HIDE_WHAT);
            hideHandler.sendEmptyMessageDelayed(HIDE_WHAT, HIDE_DELAY);
            return true;
        }
        if (selectedIndex == items.size() - 1 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            hideHandler.removeMessages(HIDE_WHAT);
            hideHandler.sendEmptyMessageDelayed(HIDE_WHAT, HIDE_DELAY);
            return true;
        }

        // Other keys restart the timer and then take the normal dispatch. Removing the old message
        // first keeps at most one hide pending.
        hideHandler.removeMessages(HIDE_WHAT);
        hideHandler.sendEmptyMessageDelayed(HIDE_WHAT, HIDE_DELAY);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Defers focusing until the next global layout, when the rows exist. It focuses the child at
     * the adapter's selected position, and -1 means none.
     */
    public void requestSelectedFocus() {
        clarifyList.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // API 16 renamed the removal method. Either branch removes this listener,
                        // so the callback runs only once.
                        if (Build.VERSION.SDK_INT >= 16) {
                            clarifyList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            clarifyList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        if (adapter.getSelectedPosition() != -1) {
                            // getChildAt indexes the children attached now, not adapter positions.
                            View childSelected =
                                    clarifyList.getChildAt(adapter.getSelectedPosition());
                            if (childSelected != null) {
                                childSelected.requestFocus();
                            }
                        }

                    }
                });
    }

    /**
     * index is the position in videoInfos2 of the playing source. Entries whose tag is none of
     * fhd, src, hd, sd or ld produce no row. For example, tags [ld, xx, hd] with index 2 give rows
     * ld and hd, hd locked, shown reversed as [hd, ld].
     */
    public void setVideos(List<VideoInfo> videoInfos2, int index) {
        this.videoInfos = videoInfos2;
        this.urlList.clear();

        for (int i = 0; i < videoInfos2.size(); i++) {
            VideoUrl url = new VideoUrl();
            // Each branch copies the tag into the url field and the address into the title field.
            // The click handler matches on this same pairing.
            if (videoInfos2.get(i).getTag().equals("fhd") || videoInfos2.get(i).getTag().equals("src") ) {
                url.setUrl(videoInfos2.get(i).getTag());
                url.setTitle(videoInfos2.get(i).getUrl());
                if (i == index) {
                    url.setLocked(true);
                } else {
                    url.setLocked(false);
                }
                this.urlList.add(url);
            }

            if (videoInfos2.get(i).getTag().equals("hd")) {
                url.setUrl(videoInfos2.get(i).getTag());
                url.setTitle(videoInfos2.get(i).getUrl());
                if (i == index) {
                    url.setLocked(true);
                } else {
                    url.setLocked(false);
                }
                this.urlList.add(url);
            }
            if (videoInfos2.get(i).getTag().equals("sd")) {
                url.setUrl(videoInfos2.get(i).getTag());
                url.setTitle(videoInfos2.get(i).getUrl());
                if (i == index) {
                    url.setLocked(true);
                } else {
                    url.setLocked(false);
                }
                this.urlList.add(url);
            }
            if (videoInfos2.get(i).getTag().equals("ld")) {
                url.setUrl(videoInfos2.get(i).getTag());
                url.setTitle(videoInfos2.get(i).getUrl());
                if (i == index) {
                    url.setLocked(true);
                } else {
                    url.setLocked(false);
                }
                this.urlList.add(url);
            }
        }

        // Reversed for display. For example, tags [ld, sd, hd] show as [hd, sd, ld], and clicking
        // row 0 reports hd's index, 2.
        Collections.reverse(this.urlList);
        setData(this.urlList);

    }

    /**
     * Clears the adapter and then refreshes it, so the new rows replace the old ones.
     */
    private void setData(List<Object> mList) {
        adapter.clear();
        items = mList;
        adapter.setItems(items);
        adapter.refresh();
    }

    /**
     * Drops the pending auto-hide. The next key event through dispatchKeyEvent starts the timer
     * again.
     */
    public void cancelHide() {
        hideHandler.removeMessages(HIDE_WHAT);
    }
}
