/*
 * The search screen: a TVSearchView on the left, a recommendation fragment for hot keys and
 * suggestions, and a result fragment. searchState moves through home, suggest and result. Entering
 * or leaving suggest slides the search view's left margin between 0 and -419. SearchPresenter
 * responses come back through the listener methods and are routed to the two fragments. Voice
 * input uses RecognizerIntent with request code 100 and feeds the first phrase into search.
 * Key-downs are throttled with MainActivity.CLICK_INTERVAL.
 */
package com.mobile.videonews.li.video.tv.act;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.mobile.videonews.li.sdk.act.BaseFragmentActivity;
import com.mobile.videonews.li.video.net.http.api.ApiPaths;
import com.mobile.videonews.li.video.net.http.protocol.search.HotSearchKeysProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchHotRecomProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchPagaProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchRelateProtocol;
import com.mobile.videonews.li.video.net.http.protocol.search.SearchSuggestProtocol;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.presenter.SearchPresenter;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.frag.SearchRecommendFragment;
import com.mobile.videonews.li.video.tv.frag.SearchResultFragment;
import com.mobile.videonews.li.video.tv.widget.TVSearchView;

/*
 * 搜索页面
 */
public class SearchActivity extends BaseFragmentActivity implements ContentView, SearchPresenter.SearchListener {

    /**
     * The three values of searchState, checked by handleBack, moveToHome, moveToSuggest and
     * onKeyDown.
     */
    private static final int STATE_HOME = 0;
    private static final int STATE_SUGGEST = 1;
    private static final int STATE_RESULT = 2;

    private TVSearchView searchView;
    private View lineTop, lineBottom;

    private SearchPresenter searchController;

    private SearchRecommendFragment recommendFragment;
    private SearchResultFragment resultFragment;

    private FragmentManager fragmentManager;
    private int searchState;
    /**
     * The query of the last new search, reused for every following page.
     */
    private String submittedKeyword;
    /**
     * The last typed text in its original case, shown with the suggestions.
     */
    private String keyword;
    /**
     * Tells onSearchPage whether the response adds a page or replaces the results.
     */
    private boolean isLoadMore;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);

        searchView = (TVSearchView) findViewById(R.id.tv_search_view);

        lineTop = findViewById(R.id.view_line1);
        lineBottom = findViewById(R.id.view_line2);
    }

    @Override
    public void initData() {
        // 调整分辨率
        ScreenAdapter.getInstance().setScaledSize(lineTop, 1, -1);
        ScreenAdapter.getInstance().setScaledSize(lineBottom, 1, -1);
        // 419 is the same distance that the state changes shift the search view's left margin by.
        ScreenAdapter.getInstance().setScaledSize(searchView, 419, -1);
        ScreenAdapter.getInstance().setScaledSize(findViewById(R.id.frag_search_recommend), 379, -1);
        ScreenAdapter.getInstance().setScaledSize(findViewById(R.id.frag_search_result), 901, -1);

        searchController = new SearchPresenter();

        searchView.setSearchViewInterface(this);

        // 调整fragment
        recommendFragment = new SearchRecommendFragment();
        resultFragment = new SearchResultFragment();

        fragmentManager = getSupportFragmentManager();
        // Each fragment is added in its own transaction.
        fragmentManager.beginTransaction().add(R.id.frag_search_recommend, recommendFragment)
                .commit();
        fragmentManager.beginTransaction().add(R.id.frag_search_result, resultFragment).commit();

        // Listeners are set before the loads below start, so the responses reach the fragments.
        searchController.setListener(this);
        recommendFragment.setCallback(this);
        resultFragment.setListener(this);

        // 加载热搜词列表
        searchState = STATE_HOME;
        searchController.loadHotKeys();
        searchController.loadHotRecom();
    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadRetry() {

    }

    @Override
    public void onLoadFinish() {

    }

    /**
     * Back goes from result to suggest (margin -419, focus to the selected recommendation), from
     * suggest to home (margin 0, search view focus restored), and from home it finishes. Unlike
     * moveToHome and moveToSuggest, these jumps are not animated.
     */
    @Override
    public void handleBack() {
        if (searchState == STATE_HOME) {
            finish();
        } else if (searchState == STATE_SUGGEST) {
            // 移动到首页
            searchState = STATE_HOME;
            ScreenAdapter.getInstance().setScaledMargins(searchView, 0, 0, 0, 0);
            searchView.restoreFocus();
        } else {
            // 移动到历史记录
            searchState = STATE_SUGGEST;
            ScreenAdapter.getInstance().setScaledMargins(searchView, -419, 0, 0, 0);
            recommendFragment.requestSelectedFocus();
        }
    }

    @Override
    public void suggestKeywords(String keyword) {
        this.keyword = keyword;
        // Suggestions are requested with the lowercased keyword, while the field keeps the typed
        // case.
        searchController.suggestKeywords(keyword.toLowerCase());

    }

    @Override
    public void startVoiceSearch() {
        try {
            Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "开始语音");
            // Request code 100 is the one onActivityResult checks. If starting the recognizer
            // throws, a toast is shown instead.
            startActivityForResult(speechIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "找不到语音设备", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void search(String path, String query) {
        // Only a new search replaces submittedKeyword; the next pages (loadMore) pass on the
        // last searched one.
        this.submittedKeyword = query;
        isLoadMore = false;
        searchController.searchPage(path, submittedKeyword);
    }

    @Override
    public void loadMore(String nextUrl) {
        // Reuses submittedKeyword, so further pages follow the last new search even if other text
        // was typed since.
        this.isLoadMore = true;
        searchController.searchPage(nextUrl, submittedKeyword);
    }

    @Override
    public void moveToHome() {
        // 返回到首页
        if (searchState == STATE_SUGGEST) {
            // Animates only when leaving suggest, over 200 ms; searchState becomes home in every
            // case.
            ValueAnimator vaStart = ValueAnimator.ofInt(-419, 0);
            vaStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    ScreenAdapter.getInstance().setScaledMargins(searchView, value, 0, 0, 0);
                }
            });
            vaStart.setDuration(200);
            vaStart.start();
        }
        searchState = STATE_HOME;
    }

    @Override
    public void moveToSuggest() {
        if (searchState == STATE_HOME) {
            // Animates only from home, so a call while in result sets suggest without moving the
            // view.
            ValueAnimator vaStart = ValueAnimator.ofInt(0, -419);
            vaStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    ScreenAdapter.getInstance().setScaledMargins(searchView, value, 0, 0, 0);
                }
            });
            vaStart.setDuration(200);
            vaStart.start();
        }
        searchState = STATE_SUGGEST;
    }

    @Override
    public void moveToResult() {
        // Leaves the margin untouched; only handleBack and the two move methods change it.
        searchState = STATE_RESULT;
    }

    @Override
    public void onSuggest(SearchSuggestProtocol entity) {
        recommendFragment.showSuggest(keyword, entity);
    }

    @Override
    public void onRelate(SearchRelateProtocol entity) {

    }

    @Override
    public void onSearchPage(SearchPagaProtocol entity) {
        // Search results set auto-submit off and hot recommendations set it on, so the last
        // response to arrive decides.
        recommendFragment.setAutoSubmit(false);
        resultFragment.showSearchResult(entity, isLoadMore);
    }

    @Override
    public void onHotRecom(SearchHotRecomProtocol entity) {
        recommendFragment.setAutoSubmit(true);
        resultFragment.showHotRecommend(entity);
    }

    @Override
    public void onHotKeys(HotSearchKeysProtocol entity) {
        recommendFragment.showHotKeys(entity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 语音识别的第一个结果按选中的关键词搜索
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The first recognised phrase runs as a new search on ApiPaths.SEARCH.
            search(ApiPaths.SEARCH, data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    private long lastKeyTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In suggest and result, up/down keys the active fragment refuses are consumed here,
        // before the throttle, so they do not update lastKeyTime.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            if ((searchState == SearchActivity.STATE_SUGGEST
                    && !recommendFragment.canMoveFocus(keyCode))
                    || (searchState == SearchActivity.STATE_RESULT && !resultFragment
                    .canMoveFocus(keyCode))) {
                // 拦截错误的向下焦点移动
                return true;
            }
        }
        // Uses the same 150 ms window as MainActivity, and dropped keys do not reset the timer.
        long current = System.currentTimeMillis();
        if (current - lastKeyTime < MainActivity.CLICK_INTERVAL) {
            return true;
        }
        lastKeyTime = current;
        return super.onKeyDown(keyCode, event);
    }

}
