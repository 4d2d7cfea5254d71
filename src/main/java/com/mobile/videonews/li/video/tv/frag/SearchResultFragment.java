/*
 * Shows search results or hot recommendations as a grid of cards (three columns) on a TV screen,
 * with a highlight border that moves to the focused card. initListener uses the views found in
 * initData. It sets up the adapter, the click and selection handlers and the border bridge, so it
 * must run before either show method. showSearchResult and showHotRecommend fill the adapter and
 * recompute pageCount. The selection handlers record selectedPosition, report focus through the
 * ContentView listener and ask it for the next page near the end of the list. canMoveFocus reads
 * selectedPosition and pageCount to tell whether a D-pad move stays inside the grid.
 */
package com.mobile.videonews.li.video.tv.frag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.activity.ScreenUtil;
import com.mobile.videonews.li.sdk.frag.BaseFragment;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchHotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchPagaProtocol;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.ContentView;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.frame.bridge.RecyclerViewBridge;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.MainUpView;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ContentJumper;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;

public class SearchResultFragment extends BaseFragment {
    private GridLayoutManagerTV layoutManager;
    private View resultView;
    private TextView titleView;
    private RecyclerViewTV recyclerView;
    private CardAdapter adapter;
    private ContentView listener;
    private MainUpView upView;
    /**
     * Created in initBridge and attached to upView; every selection handler calls it, so it must
     * exist before the first card takes focus.
     */
    private RecyclerViewBridge effectBridge;//移动框的边框
    /**
     * The card frame that holds the highlight now, kept so onItemPreSelected can animate it out
     * before the next card is highlighted.
     */
    private View focusView;
    /**
     * Set when a load-more request goes out and cleared by both show methods, so only one request
     * is sent while the end of the list stays focused.
     */
    private boolean loadingMore;
    /**
     * An empty or null value stops further load-more requests.
     */
    private String nextUrl;//加载更多地址
    /**
     * Adapter position of the last selected card; canMoveFocus divides it by columnCount to find
     * the current row.
     */
    private int selectedPosition;
    /**
     * Number of grid rows, rounded up; for example, 7 items over 3 columns give 3.
     */
    private int pageCount;
    /**
     * Divisor for every row and page calculation as well as the grid width.
     */
    private int columnCount = 3;

    /**
     * Receives moveToResult on each selection and loadMore near the list end; if left null,
     * neither is sent.
     */
    public void setListener(ContentView listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_search_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        resultView = findViewById(R.id.view_frag_search_result);
        titleView = (TextView) findViewById(R.id.tv_frag_search_result);
        recyclerView = (RecyclerViewTV) findViewById(R.id.rv_frag_search_result);
        upView = (MainUpView) findViewById(R.id.act_mainUpView);
    }

    @Override
    public void initListener() {
        ScreenAdapter.getInstance().setScaledTextSize(titleView, 28);
        ScreenAdapter.getInstance().setScaledMargins(titleView, 70, 57, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(resultView, 50, 1);
        ScreenAdapter.getInstance().setScaledMargins(recyclerView, 0, 109, 0, 0);

        adapter = new CardAdapter(getActivity());
        layoutManager = new GridLayoutManagerTV(getActivity(), columnCount, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, appended pages and cleared lists show without item animations.
        recyclerView.setItemAnimator(null);
        // Adds 15dp above every card, the first row included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 设置间隔
                outRect.top = ScreenUtil.dpToPx(15);
            }
        });

        recyclerView.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewTV parent, View itemView, int position) {
                //界面跳转
                TabInfo tabInfo = (TabInfo) adapter.getItem(position);
                ContentJumper.jumpToDetail(getActivity(), tabInfo.getListContent());
            }
        });
        recyclerView.setOnItemListener(new RecyclerViewTV.OnItemListener() {
            @Override
            public void onItemPreSelected(RecyclerViewTV parent, View itemView, int position) {
                // Animates the highlight off the previous frame; the border inside itemView is
                // hidden only once that animation ends.
                effectBridge.setUnFocusView(focusView, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        itemView.findViewById(R.id.card_border).setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onItemSelected(RecyclerViewTV parent, View itemView, int position) {
                selectedPosition = position;
                // Tells the host that focus is now inside the results.
                if (listener != null) {
                    listener.moveToResult();
                }
                View framelayout = itemView.findViewById(R.id.card_framelayout);
                itemView.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
                // Moves the highlight onto the card frame at 1.1 scale and remembers that frame
                // for the next pre-select.
                effectBridge.setFocusView(parent, framelayout, 1.1f, false);
                focusView = framelayout;
                //下拉加载
                if (!loadingMore && position >= adapter.getItemCount() - 6 && !TextUtils.isEmpty(nextUrl) && listener != null) {
                    loadingMore = true;
                    listener.loadMore(nextUrl);
                }
            }

            @Override
            public void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position) {
                View framelayout = itemView.findViewById(R.id.card_framelayout);
                itemView.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
                effectBridge.setFocusView(parent, framelayout, 1.1f, false);
                focusView = framelayout;
            }


        });
        recyclerView.setIsdispatch(false);
        initBridge();
    }

    /**
     * Builds the border bridge and hands it to upView, with a drawable border and a padding rect
     * of 2dp at the top and -1dp at the bottom.
     */
    private void initBridge() {
        effectBridge = new RecyclerViewBridge();
        upView.setEffectBridge(effectBridge);
        effectBridge.setUpRectResource(R.drawable.border_color);
        RectF rectF = new RectF(0, ScreenUtil.dpToPx(2), 0, ScreenUtil.dpToPx(-1));
        effectBridge.setDrawUpRectPadding(rectF);
    }

    /**
     * A fresh search clears and replaces the list, and a load-more appends to it. Either way it
     * clears loadingMore, stores the next page URL and ends the RecyclerView's load-more state.
     */
    public void showSearchResult(SearchPagaProtocol protocol, boolean isLoadMore) {
        loadingMore = false;
        titleView.setText("全部视频");
        nextUrl = protocol.getNextUrl();
        recyclerView.setOnLoadMoreComplete();
        if (!isLoadMore) {
            adapter.clear();
        }
        // Old item count, used as the insert start when appending; for example, 30 items plus 12
        // new ones notify the range starting at 30 with length 12.
        int start = adapter.getItemCount();
        for (int i = 0; i < protocol.getSearchList().size(); i++) {
            ListContInfo listContent = protocol.getSearchList().get(i);
            TabInfo tabInfo = new TabInfo();
            tabInfo.setCardType(4);
            tabInfo.setListContent(listContent);
            adapter.add(tabInfo);
        }
        if (!isLoadMore) {
            adapter.notifyDataSetChanged();
            // Scrolls back to the top after the next layout pass. The listener removes itself
            // first so it runs once, using the older removal method below Jelly Bean.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    recyclerView.scrollToPosition(0);
                }
            });
        } else {
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }

        // Rows are rounded up: 12 items give 4 and 13 give 5, and an empty list gives 0.
        if (adapter.getItemCount() % columnCount == 0) {
            pageCount = adapter.getItemCount() / columnCount;
        } else {
            pageCount = adapter.getItemCount() / columnCount + 1;
        }

    }

    /**
     * Always clears the list first, so recommendations never append. nextUrl is not touched here.
     */
    public void showHotRecommend(SearchHotRecomProtocol protocol) {
        loadingMore = false;
        titleView.setText("猜你喜欢");
        recyclerView.setOnLoadMoreComplete();
        adapter.clear();
        for (int i = 0; i < protocol.getContList().size(); i++) {
            ListContInfo listContent = protocol.getContList().get(i);
            TabInfo tabInfo = new TabInfo();
            tabInfo.setCardType(4);
            tabInfo.setListContent(listContent);
            adapter.add(tabInfo);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() % columnCount == 0) {
            pageCount = adapter.getItemCount() / columnCount;
        } else {
            pageCount = adapter.getItemCount() / columnCount + 1;
        }
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * Returns false when a D-pad move would leave the grid, that is, up from positions 0 to 2 or
     * down from the last row. Left, right and any other key return true. For example, 10 items
     * give pageCount 4, and position 9 sits on row 9/3+1 = 4, so down returns false.
     */
    public boolean canMoveFocus(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (selectedPosition == 0 || selectedPosition == 1
                    || selectedPosition == 2) {
                return false;
            }else {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            int page = selectedPosition / columnCount + 1;

            if (page == pageCount) {
                return false;
            }else {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }else {
            return true;
        }
    }
}
