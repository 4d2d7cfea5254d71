/*
 * Shows a list of keywords, either hot search keys or suggestions for a typed keyword, and sends
 * the chosen one to the ContentView callback as a search. The list listeners record
 * selectedPosition, which requestSelectedFocus and canMoveFocus use to restore focus and keep it
 * inside the list. Selecting a row moves the host to the suggestion column, and with autoSubmit
 * set it also searches at once; a click always searches. Without a callback set, rows only update
 * selectedPosition.
 */
package com.mobile.videonews.li.video.tv.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.frag.BaseFragment;
import com.mobile.videonews.li.video.net.http.api.ApiPaths;
import com.mobile.videonews.li.video.net.http.protocol.search.HotSearchKeysProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchSuggestProtocol;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.ContentView;
import com.mobile.videonews.li.video.tv.adapter.SearchRecommendAdapter;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

import java.util.List;

/**
 * 搜索页中间一栏：热搜词或输入的推荐词，选中一个词即搜索
 */
public class SearchRecommendFragment extends BaseFragment {

    private TextView titleView;
    private RecyclerViewTV recyclerView;
    private SearchRecommendAdapter adapter;
    private ContentView callback;
    /**
     * True while the result column shows only recommendations: a keyword is then searched as
     * soon as it is selected.
     */
    private boolean autoSubmit;
    private int selectedPosition;

    public void setCallback(ContentView callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_search_recommend;
    }

    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.tv_frag_search_recommend);
        recyclerView = (RecyclerViewTV) findViewById(R.id.rv_frag_search_recommend);
    }

    @Override
    public void initData() {
        ScreenAdapter.getInstance().setScaledTextSize(titleView, 28);
        adapter = new SearchRecommendAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        recyclerView.setOnItemListener(new RecyclerViewTV.OnItemListener() {
            @Override
            public void onItemPreSelected(RecyclerViewTV parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(RecyclerViewTV parent, View itemView, int position) {
                selectedPosition = position;
                // With no callback, a selection only records the position.
                if (callback != null) {
                    callback.moveToSuggest();
                    if (autoSubmit) {
                        submit(position);
                    }
                }
            }

            @Override
            public void onReviseFocusFollow(RecyclerViewTV parent, View itemView, int position) {
            }
        });
        recyclerView.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewTV parent, View itemView, int position) {
                selectedPosition = position;
                submit(position);
            }
        });
    }

    private void submit(int position) {
        if (callback != null) {
            // The items are the keyword strings added by showKeys, so the cast holds.
            callback.search(ApiPaths.SEARCH, (String) adapter.getItem(position));
        }
    }

    /**
     * Needs initView and initData to have run, since it writes to the title view and the adapter.
     */
    public void showHotKeys(HotSearchKeysProtocol protocol) {
        titleView.setText("热门搜索");
        showKeys(protocol.getKeys());
    }

    public void showSuggest(String keyword, SearchSuggestProtocol protocol) {
        titleView.setText(keyword);
        // The typed keyword becomes the column title in place of the hot search heading.
        showKeys(protocol.getSuggestList());
    }

    private void showKeys(List<String> keys) {
        adapter.clear();
        // The list must not be null. Both protocols' invalidate turn a missing list into an empty
        // one.
        for (String key : keys) {
            adapter.add(key);
        }
        adapter.refresh();
        // Each new list resets the remembered row to the first.
        selectedPosition = 0;
    }

    public void setAutoSubmit(boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    /**
     * Puts focus back on the row last selected.
     */
    public void requestSelectedFocus() {
        // No focus change happens when that row is not laid out, for example when it is scrolled
        // out of view.
        View row = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
        if (row != null) {
            row.requestFocus();
        }
    }

    /**
     * False for UP on the first row and DOWN on the last, so focus stays in the list.
     */
    public boolean canMoveFocus(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // With 5 rows, UP is allowed from row 1 on and DOWN up to row 3; at row 4, DOWN gives
            // false since 4 < 4 fails. On an empty list both give false.
            return selectedPosition > 0;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return selectedPosition < adapter.getItemCount() - 1;
        }
        // Keys other than UP and DOWN are never blocked here.
        return true;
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
}
