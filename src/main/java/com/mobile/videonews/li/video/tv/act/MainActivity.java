/*
 * The TV home screen: a title bar with search and setup buttons, and a tab strip bound to a view
 * pager with one PagerFragment per category, plus a top video player. initView inflates the views
 * and creates the presenters. initData then wires the pager, the focus listener and the effect
 * bridge, and asks HomePresenter for the home data. showCategories fills the tabs, and
 * onHotRecomLoaded collects the hot items. A global focus listener restyles tab text, shows the
 * highlight border, stops the player and remembers the last content view per tab in tabViews.
 * onKeyDown and dispatchKeyEvent use that state to route D-pad and back keys between the tab
 * strip, the title bar and page content.
 */
package com.mobile.videonews.li.video.tv.act;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.mobile.videonews.li.sdk.activity.ScreenUtil;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.home.HotRecomProtocol;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.presenter.HomePresenter;
import com.mobile.videonews.li.video.tv.act.presenter.UpdatePresenter;
import com.mobile.videonews.li.video.tv.act.base.BaseLoadFragmentActivity;
import com.mobile.videonews.li.video.tv.adapter.BaseFragmentPagerAdapter;
import com.mobile.videonews.li.video.tv.app.LiTVApplication;
import com.mobile.videonews.li.video.tv.frag.PagerFragment;
import com.mobile.videonews.li.video.tv.frame.bridge.RecyclerViewBridge;
import com.mobile.videonews.li.video.tv.frame.widget.CustomViewPager;
import com.mobile.videonews.li.video.tv.frame.widget.MainUpView;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;
import com.mobile.videonews.li.video.tv.player.view.top.LiTopPlayerView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseLoadFragmentActivity implements View.OnClickListener, HomePresenter.HotRecomListener,
        HomePresenter.HomeView {

    private RelativeLayout rootLayout;
    private RelativeLayout titleLayout;
    private ImageButton searchButton, setupButton;
    private ImageView logoView;

    private CustomViewPager contentPager; // 主页面
    private PagerSlidingTabStrip tabStrip; // 顶部导航栏

    /**
     * Receives effectBridge in initEffectBridge and is handed back to the bridge, so the two
     * reference each other.
     */
    private MainUpView upView;

    // 背景高亮框效果桥梁
    private RecyclerViewBridge effectBridge;

    /**
     * Null until showCategories runs. While it is null the pager reports zero pages. Index 0 is
     * always the home category that showCategories inserts.
     */
    private List<CategoryInfo> categories;
    private View logoPlatformView;
    private LiTopPlayerView playerView;
    // 热推数据
    private List<Object> hotItems = new ArrayList<>();

    private MainPagerAdapter pagerAdapter;
    private HomePresenter homeController;
    private UpdatePresenter startupController;
    /**
     * Becomes false on the first playVideo call, and onPageResume resumes playback only after
     * that.
     */
    private boolean firstLoad = true;
    /**
     * Lets the first focus move onto a view that is neither a tab nor tagged 2 show the highlight
     * border once.
     */
    private boolean firstFocus = true;
    /**
     * The content view (tag 3 or 4) that had focus when focus moved to a view tagged 2. DPAD_DOWN
     * from the title bar sends focus back to it. clearPendingFocus resets it.
     */
    private View lastTabView;

    /**
     * Pager position kept by onPageSelected. It is the key into tabViews and decides which
     * back-key branch applies.
     */
    private int currentTab = 0;

    @Override
    public void handleIntent(Intent intent) {
        // The intent itself is not read; each call only asks the application to run
        // updateServerType.
        LiTVApplication.getLiTVApplication().updateServerType();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public ViewGroup getContainer() {
        // Null until initView has assigned rootLayout.
        return rootLayout;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);

        // Created before the focus listener and pager callbacks exist, because both write to it
        // and guard only against null.
        tabViews = new HashMap<Integer, View>();

        rootLayout = (RelativeLayout) findViewById(R.id.act_main);
        // rootLayout is assigned before super.initView, so getContainer already returns it if the
        // base class asks during that call.
        super.initView();
        // The width and height are zero until the first layout pass. Posting defers the
        // measurement, so ScreenAdapter gets the real size before adjustLayoutSizes scales the
        // children against it.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                ScreenAdapter.getInstance().setScreenSize(rootLayout.getWidth(),
                        rootLayout.getHeight());
                adjustLayoutSizes();
            }
        });

        //主要的view
        titleLayout = (RelativeLayout) findViewById(R.id.act_main_titleLayout); //标题
        searchButton = (ImageButton) findViewById(R.id.act_main_search); // 搜索按钮
        // The search and setup buttons stay unfocusable until showCategories enables them, which
        // keeps focus off the title bar while categories load.
        searchButton.setFocusable(false);
        logoView = (ImageView) findViewById(R.id.act_main_logo);
        setupButton = (ImageButton) findViewById(R.id.act_main_setup);
        // Tag 2 lets the focus listener recognise a move onto setupButton.
        setupButton.setTag(2);
        logoPlatformView = findViewById(R.id.v_logo_platform);

        setupButton.setFocusable(false);
        contentPager = (CustomViewPager) findViewById(R.id.act_main_viewPager); // 主页面

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.act_main_tab); // 顶部导航栏
        upView = (MainUpView) findViewById(R.id.act_mainUpView);
        playerView = (LiTopPlayerView) findViewById(R.id.li_playerView);
        // Both presenters are created here because initData calls loadHome and checkUpdate on
        // them, so initView must run first.
        homeController = new HomePresenter(this);
        startupController = new UpdatePresenter(this);

    }

    /**
     * Returns false for a null or untagged view. A tag that is not an Integer throws
     * ClassCastException on the cast. Example: setupButton carries tag 2, so
     * isViewTagged(setupButton, 2) is true and isViewTagged(setupButton, 1) is false.
     */
    private boolean isViewTagged(View view, int tag) {
        return view != null && view.getTag() != null && tag == (Integer) view.getTag();
    }

    @Override
    public void initData() {
        super.initData();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        contentPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive. Pages further away go
        // through destroyItem, which clears their tabViews entry.
        contentPager.setOffscreenPageLimit(3);
        contentPager.setCurrentItem(0);
        // Swipes do not change the page; only the tab strip and setCurrentItem calls do.
        contentPager.setPagingEnabled(false);
        contentPager.getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener() {

                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {

                        // Animation is re-enabled on every focus change, whatever the branch
                        // below.
                        if (effectBridge != null) {
                            effectBridge.setAnimEnabled(true);

                        }
                        if (newFocus != null) {
                            // 标签 1 为导航栏中的 Tab
                            if (effectBridge != null && (isViewTagged(newFocus, 1))) {
                                effectBridge.setVisibleWidget(true);
                                // The player is stopped whenever its controller status is anything
                                // but 0, so moving onto a tab ends playback.
                                if (playerView != null && playerView.getControllerStatus() != 0) {
                                    stopPlayer();
                                }
                                ((TextView) newFocus).setTextColor(getResources().getColor(R.color.tab_select_textcolor));
                                ScreenAdapter.getInstance().setScaledTextSize(((TextView) newFocus),
                                        26);
                                ((TextView) newFocus).setTypeface(null, Typeface.NORMAL);

                                // Stores the content view being left under currentTab, so DPAD_UP
                                // from the tab strip can return to it. Tags 3 and 4 are handled
                                // the same way.
                                if (tabViews != null && isViewTagged(oldFocus, 3)) {
                                    tabViews.put(currentTab, oldFocus);
                                }
                                if (tabViews != null && isViewTagged(oldFocus, 4)) {
                                    tabViews.put(currentTab, oldFocus);
                                }
                                // Moving from one tab to another: the new tab gets the selected
                                // colour at scaled size 26, and the old one drops to the normal
                                // colour at size 24.
                                if (isViewTagged(oldFocus, 1)) {
                                    ((TextView) newFocus).setTextColor(getResources().getColor(R.color.tab_select_textcolor));
                                    ScreenAdapter.getInstance().setScaledTextSize(((TextView) newFocus),
                                            26);
                                    ((TextView) newFocus).setTypeface(null, Typeface.NORMAL);
                                    ((TextView) oldFocus).setTextColor(getResources().getColor(R.color.tab_nomal));
                                    ScreenAdapter.getInstance().setScaledTextSize(((TextView) oldFocus),
                                            24);
                                    ((TextView) oldFocus).setTypeface(null, Typeface.NORMAL);
                                }
                            } else {
                                // Leaving a tab for a non-tab view keeps that tab marked as
                                // current, in tab_select colour, bold, at size 26.
                                if (isViewTagged(oldFocus, 1)) {
                                    ((TextView) oldFocus).setTextColor(getResources().getColor(R.color.tab_select));
                                    ScreenAdapter.getInstance().setScaledTextSize(((TextView) oldFocus),
                                            26);
                                    ((TextView) oldFocus).setTypeface(null, Typeface.BOLD);

                                }
                                if (isViewTagged(newFocus, 2)) {

                                    // Remembers the content view only when focus moves from it
                                    // straight onto the tag-2 view.
                                    if (isViewTagged(oldFocus, 3) || isViewTagged(oldFocus, 4)) {
                                        lastTabView = oldFocus;
                                    }
                                    if (effectBridge != null && (isViewTagged(oldFocus, 3))) {
                                        effectBridge.setVisibleWidget(true);
                                        if (playerView != null && playerView.getControllerStatus() != 0) {
                                            stopPlayer();
                                        }
                                    }

                                } else {
                                    if (effectBridge != null && firstFocus) {
                                        firstFocus = false;
                                        effectBridge.setVisibleWidget(true);
                                    }
                                }
                            }
                        } else {
                            // With nothing focused, the border is still made visible.
                            if (effectBridge != null) {
                                effectBridge.setVisibleWidget(true);
                            }
                        }
                    }
                });

        tabStrip.setViewPager(contentPager, 1);
        // A colour value of 0 is fully transparent, so this hides the divider and the indicator.
        tabStrip.setDividerColor(0);
        tabStrip.setIndicatorColor(0);
        // Created before loadHome, so fragments built for the loaded categories find a bridge;
        // createFragment also creates it if it is missing.
        initEffectBridge(); // 实例化背景高亮框效果桥梁

        homeController.setView(this);
        homeController.loadHome();
        homeController.setListener(this);

        startupController.checkUpdate();
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page with no remembered view gets the current fragment's error view as its
                // fallback focus target for DPAD_UP.
                if (tabViews != null && tabViews.get(position) == null) {
                    tabViews.put(position, getCurrentFragment().getErrorView());
                }
                currentTab = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageResume() {
        MobclickAgent.onResume(this);
        // Playback resumes only after the first playVideo call and on the home tab, and only when
        // the player status is not 3 and focus sits on the current fragment's error view.
        if (playerView != null && !firstLoad && currentTab == 0) {
            if (playerView.getControllerStatus() != 3 && getCurrentFocus() == getCurrentFragment().getErrorView()) {
                playerView.setVisibility(View.VISIBLE);
                playerView.setLooping(true);
                playerView.playFromHistory();

            }
        }
    }

    @Override
    public void onPagePause() {
        MobclickAgent.onPause(this);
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
     * 保存视图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void handleBack() {

    }

    public void clearPendingFocus() {
        // Afterwards DPAD_DOWN from the title bar falls through to the normal key handling.
        lastTabView = null;
    }

    /**
     * All values are design units that ScreenAdapter scales to the size measured in the posted
     * runnable, so this must not run before that size is set.
     */
    private void adjustLayoutSizes() {
        // 顶部标题栏控件
        ScreenAdapter.getInstance().setScaledMargins(searchButton, 39, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(searchButton, 98, 118);
        ScreenAdapter.getInstance().setScaledSize(setupButton, 98, 118);
        ScreenAdapter.getInstance().setScaledMargins(setupButton, -20, 0, 0, 0);
        searchButton.setBackgroundResource(R.drawable.search_selector);

        // 顶部logo
        ScreenAdapter.getInstance().setScaledSize(logoView, 133, 41);
        ScreenAdapter.getInstance().setScaledMargins(logoView, 0, 0, 64, 0);
        logoView.setImageResource(R.drawable.logo);
        ScreenAdapter.getInstance().setScaledSize(logoPlatformView, 68, 21);

        ScreenAdapter.getInstance().setScaledMargins(logoPlatformView, 10, 0, 0, 0);
        int channelLogoRes = LiTVApplication.getLiTVApplication().getChannelLogoRes();
        // -1 means there is no channel logo, and the platform view keeps its inflated visibility.
        if (channelLogoRes != -1) {
            logoPlatformView.setVisibility(View.VISIBLE);
            logoPlatformView.setBackgroundResource(channelLogoRes);
        }

        // 主界面
        ScreenAdapter.getInstance().setScaledMargins(contentPager, 0, 10, 0, 0);
        // 顶部cluster分类TAB条
        ScreenAdapter.getInstance().setScaledMargins(tabStrip, 44, 0, 0, 10);
        ScreenAdapter.getInstance().setScaledSize(tabStrip, ViewGroup.LayoutParams
                .MATCH_PARENT, 90);
    }

    /*
     * 初始化背景高亮框效果桥梁
     */
    private void initEffectBridge() {
        effectBridge = new RecyclerViewBridge();
        effectBridge.setMainUpView(upView);
        upView.setEffectBridge(effectBridge);
        effectBridge.setUpRectResource(R.drawable.border_color);
        // The border is drawn 2 scaled units lower at the top and 1 unit beyond the bottom of the
        // focused view.
        RectF padding = new RectF(0, ScreenAdapter.getInstance().scaleHeight(2), 0,
                ScreenAdapter.getInstance().scaleHeight(-1));
        effectBridge.setDrawUpRectPadding(padding);
    }

    public RecyclerViewBridge getEffectBridge() {
        // Creates the bridge lazily, so callers get one even before initData has run.
        if (effectBridge == null) {
            initEffectBridge();
        }
        return effectBridge;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_main_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.act_main_setup:
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Milliseconds between handled key-downs. A key-down within 150 ms of the previous one is
     * consumed and dropped. SearchActivity and DetailActivity use the same value.
     */
    public static final int CLICK_INTERVAL = 150;

    /**
     * The player is moved into the given container only when it has a different parent, and a null
     * container leaves it where it is. Any exception is printed and swallowed.
     */
    public void playVideo(String playUrl, ViewGroup container) {
        try {
            if (playerView != null) {
                if (container != null) {
                    if (playerView.getParent() != container) {
                        ViewGroup parent = (ViewGroup) playerView.getParent();
                        parent.removeView(playerView);
                        container.addView(playerView);
                    }
                }
                playerView.setLooping(true);
                playerView.setVideo(new PlayItem(playUrl));
                playerView.playFromHistory();
                playerView.setVisibility(View.VISIBLE);
            }
            // Set after the first call even when playerView is null, which enables resumption in
            // onPageResume.
            if (firstLoad) {
                firstLoad = false;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public void stopPlayer() {
        if (playerView != null) {
            playerView.resetPlayer();
            playerView.setVisibility(View.GONE);
        }
    }

    public void resizePlayer(int width, int height) {
        // Both sides use scaleHeight(352), giving a square player.
        ScreenAdapter.getInstance().setScaledSize(playerView, (int) ScreenAdapter.getInstance().scaleHeight(352), (int) ScreenAdapter.getInstance().scaleHeight(352));
    }

    public int getPlayerStatus() {
        if (playerView != null) {
            return playerView.getControllerStatus();
        }
        // -1 stands for no player view and cannot clash with a real status in callers that check
        // for it.
        return -1;
    }

    private long lastKeyTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The branches are tried in order, and each handled case returns true before the throttle
        // below, so those keys are never dropped and do not update lastKeyTime. UP from the tab
        // strip goes to the remembered view, else the error view, else the search button.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && ScreenAdapter.getInstance().isFocused(tabStrip)) {
            if (tabViews != null && tabViews.get(currentTab) == null && getCurrentFragment()
                    != null) {
                if (getCurrentFragment().getErrorView() != null) {
                    getCurrentFragment().getErrorView().requestFocus();
                } else {
                    searchButton.requestFocus();
                }
                return true;
            }
            if (tabViews != null && tabViews.get(currentTab) != null) {
                tabViews.get(currentTab).requestFocus();
                return true;
            }
        }
        // Back on a non-home tab while the tab strip has focus jumps to tab 0 instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && ScreenAdapter.getInstance().isFocused(tabStrip)
                && currentTab != 0) {
            tabStrip.focusTab(0);
            contentPager.setCurrentItem(0);
            return true;
        }
        // Tab 0 is focused but the pager still shows another page, so back only moves the pager to
        // page 0.
        if (keyCode == KeyEvent.KEYCODE_BACK && !tabStrip.isCurrentTab(0) && tabStrip.isTabFocused(0)
                && !ScreenAdapter.getInstance().isFocused(titleLayout)) {
            contentPager.setCurrentItem(0);
            return true;
        }
        // Back from page content returns focus to the current tab.
        if (keyCode == KeyEvent.KEYCODE_BACK && ScreenAdapter.getInstance().isFocused(contentPager)) {
            tabStrip.focusTab(currentTab);
            return true;
        }
        // Back from the home tab or the title bar opens LoginOutActivity with the hot items and
        // categories rather than finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((ScreenAdapter.getInstance().isFocused(tabStrip) && currentTab == 0) || ScreenAdapter.getInstance().isFocused(titleLayout))) {
            Intent intent = new Intent(this, LoginOutActivity.class);
            intent.putExtra("hotList", (Serializable) hotItems);
            intent.putExtra("CategoryInfo", (Serializable) categories);
            startActivity(intent);
            return true;
        }
        if (lastTabView != null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && ScreenAdapter.getInstance().isFocused(titleLayout)) {
            lastTabView.requestFocus();
            return true;
        }
        // Example: a key handled at t=1000 sets lastKeyTime; one at 1100 is dropped (100 < 150),
        // and one at 1200 passes (200 ≥ 150), since dropped keys leave lastKeyTime unchanged.
        long current = System.currentTimeMillis();
        if (current - lastKeyTime < CLICK_INTERVAL) {
            return true;
        }
        lastKeyTime = current;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a page position to the view that should get focus on DPAD_UP from the tab strip. A null
     * value means none, as after destroyItem.
     */
    private Map<Integer, View> tabViews;

    private class MainPagerAdapter extends BaseFragmentPagerAdapter {
        MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment createFragment(int position) {
            PagerFragment fragment = new PagerFragment();
            if (effectBridge == null) {
                initEffectBridge();
            }
            Bundle b = new Bundle();
            b.putInt("Tabid", tabStrip.getTabId(position));
            b.putString("CategoryInfo", categories.get(position).getCategoryId());
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories == null ? 0 : categories.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (null != tabViews) {
                // The remembered view belongs to the destroyed fragment, so it is cleared and
                // onPageSelected later stores a new fallback.
                tabViews.put(position, null);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

    private PagerFragment getCurrentFragment() {
        return (PagerFragment) pagerAdapter.getPrimaryFragment();
    }

    @Override
    public void showCategories(List<CategoryInfo> items) {
        // Null or empty results leave the screen unchanged. Otherwise the caller's list itself
        // gets the home category inserted at index 0 and becomes categories.
        if (items == null || items.isEmpty()) {
            return;
        }
        items.add(0, new CategoryInfo("0", "首页", null));
        categories = items;
        tabStrip.notifyDataSetChanged();
        // The tab strip and the adapter are both notified, since the strip reads titles and the
        // adapter reads the count from categories.
        pagerAdapter.notifyDataSetChanged();
        tabStrip.focusTab(0);
        searchButton.setFocusable(true);
        setupButton.setFocusable(true);
        setupButton.setNextFocusRightId(0);

    }

    @Override
    public void showError() {

        showNetError();
    }

    @Override
    public void showEmpty() {
        // An empty home result keeps the loading view shown.
        showLoading();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }


    @Override
    public void onHotRecomLoaded(HotRecomProtocol hotRecom) {
        // Entries are appended, so a second response adds to the existing items.
        for (int i = 0; i < hotRecom.getContList().size(); i++) {
            // Each content entry becomes a TabInfo with card type 0, titled by the entry's name.
            TabInfo tabInfo = new TabInfo();
            tabInfo.setTitle(hotRecom.getContList().get(i).getName());
            tabInfo.setCardType(0);
            tabInfo.setListContent(hotRecom.getContList().get(i));
            hotItems.add(tabInfo);
        }
    }

    /**
     * The view that was focused at a row edge on the last left/right event. A matching key-up on
     * the same view plays the edge animation.
     */
    private View lastFocusedView;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (getCurrentFocus().getId() == R.id.act_main_search) {
                    return true;
                }
                if (getCurrentFragment().isFirstItem(getCurrentFocus())) {
                    if (getCurrentFocus() == lastFocusedView && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        ScreenUtil.createEdgeAnimator((lastFocusedView.findViewById(R.id.card_framelayout))).start();
                    } else {
                        lastFocusedView = getCurrentFocus();
                    }
                    return true;
                } else {
                    if (getCurrentFocus() != lastFocusedView) {
                        lastFocusedView = getCurrentFocus();
                    }
                }
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (getCurrentFocus().getId() == R.id.act_main_setup) {
                    return true;
                }
                if (getCurrentFragment().isNearEnd(getCurrentFocus())) {
                    if (getCurrentFocus() == lastFocusedView && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        ScreenUtil.createEdgeAnimator((lastFocusedView.findViewById(R.id.card_framelayout))).start();
                    } else {
                        lastFocusedView = getCurrentFocus();
                    }
                    return true;
                } else {
                    if (getCurrentFocus() != lastFocusedView) {
                        lastFocusedView = getCurrentFocus();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry reloads the whole home data through the presenter.
        homeController.loadHome();
    }

}
