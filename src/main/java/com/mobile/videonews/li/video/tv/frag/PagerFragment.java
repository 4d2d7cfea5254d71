/*
 * Shows one home-screen category as a two-row grid of cards that scrolls sideways, filled page by
 * page through a ContentLoader. The loader callbacks drive the loading view and append each page,
 * recording the next-page url. The first load runs when the page becomes visible with no cards.
 * Later loads start when a card near the end is selected. Focus changes go through MainActivity's
 * effect bridge to scale cards and move the frame, and a selected head card plays its cached cover
 * video. The public helpers tell the host where focus is and where it should go.
 */
package com.mobile.videonews.li.video.tv.frag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobile.videonews.li.sdk.frag.BaseViewPagerRefreshFragment;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.MainActivity;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.frag.feed.ContentLoader;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ContentJumper;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.tv.widget.LoadingAdapter;
import com.mobile.videonews.li.video.tv.widget.LoadingView;

import java.util.List;

/**
 * 首页的一个分类页：两行横向卡片列表，接近末尾时加载下一页
 */
public class PagerFragment extends BaseViewPagerRefreshFragment implements RecyclerViewTV.OnItemListener, RecyclerViewTV.OnItemClickListener {

    /**
     * The next page is asked for when a card this close to the end is selected.
     */
    private static final int LOAD_MORE_DISTANCE = 6;

    private RelativeLayout rootLayout;
    private RecyclerViewTV recyclerView;
    private GridLayoutManagerTV layoutManager;
    private CardAdapter adapter;
    private LoadingView loadingView;
    private ContentLoader loader;
    private String categoryId;
    /**
     * Url of the next page, taken from the last loaded page. An empty value means there are no
     * more pages, and onItemSelected then loads nothing.
     */
    private String nextUrl = "";
    /**
     * Set by the loader callbacks. getErrorView reads it to send focus to the retry button.
     */
    private boolean failed;
    /**
     * Frame layout of the card focused last. It is null before the first card gets focus, and the
     * bridge then just runs the listener.
     */
    private View focusView;

    @Override
    public int getLayoutId() {
        return R.layout.frag_pager;
    }

    @Override
    public void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_frag_pager);
        recyclerView = (RecyclerViewTV) findViewById(R.id.rv_frag_pager);
        loadingView = new LoadingView(getActivity());
        rootLayout.addView(loadingView);
    }

    @Override
    public void initData() {
        // The category id and the tab id both come from the fragment arguments, so whoever creates
        // this fragment must set both.
        categoryId = getArguments().getString("CategoryInfo");
        loader = new ContentLoader(new ContentLoader.ListCallback() {
            @Override
            public void onStart() {
                loadingView.showLoading();
            }

            @Override
            public void onSuccess() {
                // Clearing the flag lets getErrorView point to the cards again after a successful
                // retry.
                failed = false;
                loadingView.hideLoading();
            }

            @Override
            public void onError() {
                failed = true;
                loadingView.showNetError();
            }

            @Override
            public void onData(List<Object> items, String nextUrl) {
                // Each page is appended to the cards already shown rather than replacing them.
                showItems(items, nextUrl);
            }
        }, getArguments().getInt("Tabid"));
        adapter = new CardAdapter(getActivity());
        // Two rows scrolling sideways; the big head card takes both rows.
        layoutManager = new GridLayoutManagerTV(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Spans per position: type 2 takes both rows and any other card takes one. With a head
        // card at position 0, it fills column 0 alone, and positions 1 and 2 share column 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((TabInfo) adapter.getItem(position)).getCardType() == 2 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setSelectedItemAtCentered(true);
    }

    @Override
    public void initListener() {
        recyclerView.setOnItemListener(this);
        recyclerView.setOnItemClickListener(this);
        loadingView.setCallback(new LoadingAdapter() {
            @Override
            public void onRetry() {
                // A retry loads the first page again, with an empty next url.
                loader.load(categoryId, "");
            }
        });
    }

    @Override
    public void onVisibleLoad() {
        // Loads only when nothing is shown yet, so coming back to a filled tab keeps its cards.
        if (adapter.getItemCount() == 0) {
            loader.load(categoryId, "");
        }
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void releaseResources() {
    }

    private void showItems(List<Object> items, String nextUrl) {
        this.nextUrl = nextUrl;
        // New cards go after the existing ones. For example, with 20 shown and a page of 10,
        // positions 20 to 29 are reported as inserted.
        int start = adapter.getItemCount();
        adapter.addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
        recyclerView.setOnLoadMoreComplete();
    }

    /**
     * The view focus should go to on this page: the retry button after a failed load, else the
     * first card (null while the page is still loading).
     */
    public View getErrorView() {
        if (failed) {
            return loadingView.getNetErrorRequestView();
        }
        // Null before initData has made the layout manager. It is also null when position 0 has no
        // laid-out view, for example after scrolling far from it.
        return layoutManager == null ? null : layoutManager.findViewByPosition(0);
    }

    /**
     * True when the focused view is a card of the first column.
     */
    public boolean isFirstItem(View focused) {
        int position = positionOf(focused);
        // column is the span group index. In the example above, cards 1 and 2 share column 1, so
        // only position 0 counts as first.
        return position != RecyclerViewTV.NO_POSITION && column(position) == 0;
    }

    /**
     * True when the focused view is a card of the last column loaded so far.
     */
    public boolean isNearEnd(View focused) {
        int position = positionOf(focused);
        // Compares against the column of the last loaded card. With cards 0 (head), 1 and 2
        // loaded, focus on card 1 or 2 is near the end because both are in column 1.
        return position != RecyclerViewTV.NO_POSITION && column(position) == column(adapter.getItemCount() - 1);
    }

    private int positionOf(View focused) {
        // Maps a focused view, possibly a child inside a card, to that card's layout position. It
        // gives NO_POSITION for a null view, for a view outside this list, or before initView.
        View itemView = focused == null || recyclerView == null ? null : recyclerView.findContainingItemView(focused);
        return itemView == null ? RecyclerViewTV.NO_POSITION : recyclerView.getChildLayoutPosition(itemView);
    }

    private int column(int position) {
        // With the span count fixed at 2, this counts the columns before the position, which is
        // its column index in the sideways grid.
        return layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager.getSpanCount());
    }

    // RecyclerViewTV.OnItemListener

    @Override
    public void onItemPreSelected(RecyclerViewTV parent, final View itemView, int position) {
        // Scales the card that had focus back down. The border of the item view passed in is
        // hidden only when that finishes, and the bridge skips this listener if the card is scaled
        // again first.
        getMainActivity().getEffectBridge().setUnFocusView(focusView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                itemView.findViewById(R.id.card_border).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemSelected(RecyclerViewTV parent, View itemView, int position) {
        // Applies the focus effect first, so the card is scaled and framed before any video or
        // page load starts.
        onReviseFocusFollow(parent, itemView, position);
        TabInfo tabInfo = (TabInfo) adapter.getItem(position);
        // Only head cards, type 2, play a video when selected.
        if (tabInfo.getCardType() == 2) {
            playHead(tabInfo.getListContent(), itemView);
        }
        // Loads the next page when the selected card is among the last six. With 30 cards,
        // selecting position 24 or later triggers it, since 24 >= 30 - 6.
        if (position >= adapter.getItemCount() - LOAD_MORE_DISTANCE && !TextUtils.isEmpty(nextUrl)) {
            loader.load(categoryId, nextUrl);
        }
    }

    @Override
    public void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position) {
        View frameLayout = itemView.findViewById(R.id.card_framelayout);
        // Shown at once. onItemPreSelected hides it again after the card shrinks back.
        itemView.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
        // Scales the frame layout by 1.1. While the list is still scrolling, the bridge scales the
        // card but leaves the focus frame where it is.
        getMainActivity().getEffectBridge().setFocusView(parent, frameLayout, 1.1f, false);
        // The frame is hidden while a tab or the title bar has focus; a card shows it again.
        getMainActivity().getEffectBridge().setVisibleWidget(false);
        // Kept so the next onItemPreSelected can scale this card back down.
        focusView = frameLayout;
    }

    @Override
    public void onItemClick(RecyclerViewTV parent, View itemView, int position) {
        // Opens the detail screen for the clicked card's content.
        ContentJumper.jumpToDetail(getActivity(), ((TabInfo) adapter.getItem(position)).getListContent());
    }

    /**
     * Plays the head item's video, once it is on disk, inside the big card while it keeps focus.
     */
    private void playHead(ListContInfo info, final View itemView) {
        // A head item with no cover video url plays nothing.
        if (TextUtils.isEmpty(info.getCoverVideo())) {
            return;
        }
        loader.loadCachedFile(info.getContId(), info.getCoverVideo(), new ContentLoader.FilePathCallback() {
            @Override
            public void onPath(String filePath) {
                // The path can arrive later. The video starts only if the fragment is still
                // attached and this card still has focus.
                if (isAdded() && itemView.hasFocus()) {
                    getMainActivity().resizePlayer(0, 0);
                    getMainActivity().playVideo(filePath, (ViewGroup) itemView.findViewById(R.id.card_main));
                }
            }
        });
    }

    /**
     * Casts the host activity, so this fragment has to live in a MainActivity.
     */
    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
