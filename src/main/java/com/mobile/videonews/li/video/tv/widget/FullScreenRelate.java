/*
 * A horizontal row of related-video cards backed by CardAdapter in a one-row RecyclerViewTV. Focus
 * events from the list go unchanged to an ItemSelectListener, and clicks go to an
 * ItemClickListener. Both listeners are called without null checks, so both must be set before the
 * row can take focus or clicks. setData swaps the cards, and requestSelectedFocus waits for the
 * next layout to focus the first attached card.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

import java.util.List;

public class FullScreenRelate extends RelativeLayout implements RecyclerViewTV.OnItemListener {

    private RecyclerViewTV relateList;
    private RelativeLayout container;
    private TextView titleText;
    private ItemSelectListener itemSelectListener;
    private ItemClickListener clickListener;

    private CardAdapter adapter;

    private Context context;

    public static final int VISIBLE_COUNT = 3;

    /**
     * Mirrors RecyclerViewTV.OnItemListener, so the owner gets pre-select, select and
     * focus-correction events with the same arguments.
     */
    public interface ItemSelectListener {
        public void onPreSelected(RecyclerViewTV parent, View view, int position);

        public void onSelected(RecyclerViewTV parent, View view, int position);

        public void onReviseFocus(RecyclerViewTV parent, View view, int position);
    }

    public FullScreenRelate(Context context) {
        super(context);
        initView(context);

    }

    public FullScreenRelate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public FullScreenRelate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_li_media_relate, this);
        relateList = (RecyclerViewTV) findViewById(R.id.li_media_relate_recycleView);
        container = (RelativeLayout) findViewById(R.id.li_media_relate_relative);
        titleText = (TextView) findViewById(R.id.li_media_relate_text);
        initRecyclerView();

        layoutViews();
    }


    private void initRecyclerView() {

        // One span with horizontal orientation gives a single row of cards.
        GridLayoutManagerTV tabManager = new GridLayoutManagerTV(context, 1);
        tabManager.setOrientation(GridLayoutManager.HORIZONTAL);
        relateList.setLayoutManager(tabManager);
        // The row takes no focus itself, so focus goes straight to its cards.
        relateList.setFocusable(false);
        adapter = new CardAdapter(context);
        relateList.setAdapter(adapter);
        relateList.setSelectedItemAtCentered(true);
        relateList.setOnItemListener(this);

        relateList.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerViewTV parent, View view, int position) {
                clickListener.onItemClick(parent, view, position);
            }
        });

        // spacing between cards, plus a trailing gap after the last one
        relateList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                int position = parent.getChildAdapterPosition(view);
                // Every card after the first gets a gap of 30 on its left, so gaps fall only
                // between cards.
                if (position > 0) {
                    outRect.left = (int) ScreenAdapter.getInstance().scaleWidth(30);
                }

                // The last card also gets 30 on its right. For example, with three cards the
                // offsets are card 0 (0, 0), card 1 (30, 0) and card 2 (30, 30), before scaling.
                if (position >= adapter.getItemCount() - 1) {
                    outRect.right = (int) ScreenAdapter.getInstance().scaleWidth(30);
                }
            }
            
        });

    }
    
    private void layoutViews() {

        ScreenAdapter.getInstance().setScaledSize(container, LayoutParams.MATCH_PARENT, 300);

        ScreenAdapter.getInstance().setScaledMargins(titleText, 60, 45, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(titleText, 18);

        ScreenAdapter.getInstance().setScaledMargins(relateList, 0, 29, 0, 0);
        

        // A left padding of 60 lines the first card up with titleText's left margin of 60.
        ScreenAdapter.getInstance().setScaledPadding(relateList, 60, 0, 0, 0);

    }

    @Override
    public void onItemPreSelected(RecyclerViewTV parent, View view, int position) {
        itemSelectListener.onPreSelected(parent, view, position);
    }

    @Override
    public void onItemSelected(RecyclerViewTV parent, View view, int position) {
        itemSelectListener.onSelected(parent, view, position);
    }

    public void setOnfullRelateItemLister( ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void onReviseFocusFollow(RecyclerViewTV parent, View view, int position) {
        itemSelectListener.onReviseFocus(parent, view, position);
    }

    /**
     * Replaces every card. The list goes to the adapter as given, and the adapter is cleared
     * first.
     */
    public void setData(List<Object> mList) {
        adapter.clear();
        adapter.setItems(mList);
        adapter.refresh();

    }

    /**
     * Registers a listener that runs once, at the next global layout: it removes itself, then
     * focuses child 0, the first attached card. With no cards attached, focus does not change.
     */
    public void requestSelectedFocus() {
        relateList.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // Below API 16 only the older removal method exists. Both branches remove
                        // this listener so it fires once.
                        if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.JELLY_BEAN) {
                            relateList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            relateList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        if(relateList.getChildAt(0) != null){
                            relateList.getChildAt(0).requestFocus();
                        }

                    }
                });
    }

    /**
     * Jumps straight to the first card. scrollToPosition does not animate.
     */
    public void scrollToStart() {
    	relateList.scrollToPosition(0);
    }
    
    public interface ItemClickListener{
    	public void onItemClick(RecyclerViewTV parent, View view, int position);
    }
    
    public void setListener(ItemClickListener listener) {
    	this.clickListener = listener;
    }
}
