/*
 * Runs a TV detail screen for a single content item, identified by the "contId" intent extra.
 * initView finds and scales the views, initData builds the card row and the focus highlight
 * bridge, then asks DetailPresenter to load the item. showDetail fills the text, cover image,
 * share QR code and card list, and starts the embedded LiMediaPlayerView. The player calls back
 * here through onVideoChanged, onPlayError and the relate-item listener methods. The fullScreen
 * flag is set by enterFullScreen and cleared by resetPlayerLayout, and onKeyDown routes remote
 * keys differently depending on it.
 */
package com.mobile.videonews.li.video.tv.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.base.BaseLoadActivity;
import com.mobile.videonews.li.video.tv.act.presenter.DetailPresenter;
import com.mobile.videonews.li.video.tv.adapter.CardAdapter;
import com.mobile.videonews.li.video.tv.frame.bridge.RecyclerViewBridge;
import com.mobile.videonews.li.video.tv.frame.widget.GridLayoutManagerTV;
import com.mobile.videonews.li.video.tv.frame.widget.MainUpView;
import com.mobile.videonews.li.video.tv.frame.widget.RecyclerViewTV;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.tv.player.model.PlayItem;
import com.mobile.videonews.li.video.tv.player.view.LiMediaPlayerView;
import com.mobile.videonews.li.video.tv.widget.ConfirmDialog;
import com.mobile.videonews.li.video.tv.widget.FullScreenRelate;
import com.mobile.videonews.li.video.util.AppUtils;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.List;

public class DetailActivity extends BaseLoadActivity implements DetailPresenter.DetailView,
        LiMediaPlayerView.DetailUpdateListener, FullScreenRelate.ItemSelectListener {

    /**
     * Time of the last key that was passed to super.onKeyDown; onKeyDown uses it to drop keys that
     * arrive too close together.
     */
    private long lastKeyTime = 0;
    /**
     * True only between enterFullScreen and the next resetPlayerLayout; key handling, focus
     * handling and showEmpty all branch on it.
     */
    private boolean fullScreen = false;
    /**
     * Created on first use by isUnplayable and then reused for each later unplayable item.
     */
    private ConfirmDialog tipsDialog = null;

    private LinearLayout topLayout;
    private RelativeLayout mainLayout;
    private TextView nameText;
    private SimpleDraweeView logoImage;
    private TextView logoNameText;
    private TextView pubTimeText;
    private TextView summaryText;

    private SimpleDraweeView cardMainImage;
    private SimpleDraweeView qrcodeImage;
    private ImageView admireImage;
    private TextView admireText;
    private TextView shareText;

    private String lastTitle = null;
    private RecyclerViewTV recyclerView;
    private CardAdapter contentAdapter;

    private LiMediaPlayerView mediaPlayerView;

    private MainUpView mainUpView;
    private RecyclerViewBridge focusBridge;

    private RelativeLayout detailLayout;
    private LinearLayout admireButton;

    /**
     * The card_framelayout that last received the highlight. It stays null until a card is
     * selected, and the pre-select callbacks animate the highlight off this view.
     */
    private View focusedView;
    private RectF upRect;
    /**
     * Reapplied to the bridge on every global focus change so the highlight keeps the same insets
     * wherever focus moves.
     */
    private RectF upRectPadding;

    private FrameLayout cardMainFrame;
    private ImageView cardMainShadow;

    /**
     * Id of the item now shown. Every load path assigns it before calling loadDetail, so onRetry
     * reloads the most recent item and not the one from the intent.
     */
    private String contId;
    private DetailPresenter presenter;

    @Override
    public void readIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that value then reaches
        // loadDetail in initData unchanged.
        contId = intent.getStringExtra("contId");
    }

    @Override
    public void onDataReset() {
    }

    @Override
    public ViewGroup getContainer() {
        // Must be called only after setContentView; before that, findViewById returns null.
        return (ViewGroup) findViewById(R.id.detail_relativeMain);
    }

    @Override
    public void initView() {
        // The layout is inflated before super.initView, which adds the loading view to it, and
        // before any findViewById; layoutViews needs every view found here.
        setContentView(R.layout.activity_detail);
        super.initView();
        mainLayout = (RelativeLayout) findViewById(R.id.detail_relativeMain);
        topLayout = (LinearLayout) findViewById(R.id.detail_linearTop);

        nameText = (TextView) findViewById(R.id.detail_name);
        logoImage = (SimpleDraweeView) findViewById(R.id.detail_logoImg);
        logoNameText = (TextView) findViewById(R.id.detail_logoName);
        pubTimeText = (TextView) findViewById(R.id.detail_pubTime);
        summaryText = (TextView) findViewById(R.id.detail_summary);

        recyclerView = (RecyclerViewTV) findViewById(R.id.detail_recycleview);

        mainUpView = (MainUpView) findViewById(R.id.detail_mainUpView);
        cardMainImage = (SimpleDraweeView) findViewById(R.id.card_main);
        detailLayout = (RelativeLayout) findViewById(R.id.detail_relativeLayout);

        admireButton = (LinearLayout) findViewById(R.id.detail_admireButton);
        admireImage = (ImageView) findViewById(R.id.detail_admireImg);
        admireText = (TextView) findViewById(R.id.detail_admireText);
        cardMainFrame = (FrameLayout) findViewById(R.id.card_main_frame);
        cardMainShadow = (ImageView) findViewById(R.id.card_main_shadow);
        // The admire button starts clickable but not focusable. The global focus listener makes it
        // focusable only outside full screen, so the D-pad cannot reach it behind the full-screen
        // player.
        admireButton.setClickable(true);
        admireButton.setFocusable(false);

        shareText = (TextView) findViewById(R.id.detail_share);
        qrcodeImage = (SimpleDraweeView) findViewById(R.id.detail_qrcode);

        mediaPlayerView = (LiMediaPlayerView) findViewById(R.id.li_playerView);
        // Registers this activity as the player's DetailUpdateListener, which is how
        // onVideoChanged and onPlayError get called.
        mediaPlayerView.setUpdateDetailAct(this);

        // Scaling has to come after every view above is found, because layoutViews dereferences
        // them all.
        layoutViews();
    }

    @Override
    public void initData() {
        super.initData();
        initRecyclerView();
        // The bridge is built before the presenter exists, so showDetail and resetPlayState always
        // find focusBridge set. The recycler listeners only touch it when an item event fires.
        initFocusBridge();
        presenter = new DetailPresenter(this);
        presenter.loadDetail(contId);
        admireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickable acts as a one-shot guard: it is cleared after the first praise and
                // set again only when showDetail loads the next item.
                if (admireButton.isClickable()) {
                    Animation admireAnim = AnimationUtils.loadAnimation(DetailActivity.this, R.anim.anim_admirbutton);
                    admireImage.setImageResource(R.drawable.admire_pressed);
                    admireImage.startAnimation(admireAnim);
                    // Adds one to the displayed count locally, so "12" becomes "13" without
                    // waiting for the server. The text must hold a plain integer, as set from
                    // getPraiseTimes in showDetail.
                    admireText.setText(Integer.parseInt(admireText.getText().toString()) + 1 + "");
                    presenter.praiseContent(contId);
                    admireButton.setClickable(false);
                }
            }
        });
        initFocusListener();
    }

    @Override
    public void onPlayerStart() {
        // 处于暂停状态时,则继续播放
        if (mediaPlayerView != null && mediaPlayerView.getControllerStatus() == 4) {
            // The resume call depends on the display mode: full screen uses resumePlayback, the
            // small view uses resumeSilently.
            if (fullScreen) {
                mediaPlayerView.resumePlayback();
            } else {
                mediaPlayerView.resumeSilently();
            }
        }
    }

    @Override
    public void onPlayerPause() {
        // Acts only when the controller status is 3. In full screen it shows the pause overlay
        // instead of calling pausePlayer.
        if (mediaPlayerView != null && mediaPlayerView.getControllerStatus() == 3) {
            if (fullScreen) {
                mediaPlayerView.showPauseOverlay();
            } else {
                mediaPlayerView.pausePlayer();
            }
        }
    }

    @Override
    public void onPlayerRelease() {
        if (mediaPlayerView != null) {
            mediaPlayerView.releasePlayer();
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onRetry2() {
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void onNoData() {
    }

    /**
     * 重设界面布局
     */
    private void layoutViews() {
        // Sizes and margins are in design units and scaled by ScreenAdapter. The -1 and -2
        // arguments equal LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        ScreenAdapter.getInstance().setScaledSize(topLayout, -1, 447);
        ScreenAdapter.getInstance().setScaledSize(cardMainImage, 606, 341);
        // The frame is 606x373, which is 32 units taller than the 341-unit cover image inside it.
        // The frame uses the same 65,65 margins that resetPlayerLayout gives the small player.
        ScreenAdapter.getInstance().setScaledSize(cardMainFrame, 606, 373);
        ScreenAdapter.getInstance().setScaledSize(cardMainShadow, -1, 64);
        ScreenAdapter.getInstance().setScaledMargins(cardMainFrame, 65, 65, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(recyclerView, 0, 40, 0, 0);
        ScreenAdapter.getInstance().setScaledPadding(recyclerView, 64, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(detailLayout, 30, 74, 60, 0);

        ScreenAdapter.getInstance().setScaledSize(logoImage, 40, 40);
        ScreenAdapter.getInstance().setScaledMargins(logoImage, 0, 30, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(logoNameText, 10, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(pubTimeText, 0, 35, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(summaryText, 390, -2);
        ScreenAdapter.getInstance().setScaledMargins(summaryText, 0, 15, 0, 0);

        ScreenAdapter.getInstance().setScaledSize(admireButton, 86, -2);
        ScreenAdapter.getInstance().setScaledMargins(admireButton, 38, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(admireText, 9, 0, 0, 0);

        ScreenAdapter.getInstance().setScaledMargins(shareText, 0, 31, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(qrcodeImage, 86, 86);
        ScreenAdapter.getInstance().setScaledMargins(qrcodeImage, 0, 15, 0, 0);
        // With a size of 86 and padding of 4 on each side, the QR code gets an 86 − 2×4 = 78 unit
        // content area.
        ScreenAdapter.getInstance().setScaledPadding(qrcodeImage, 4, 4, 4, 4);

        ScreenAdapter.getInstance().setScaledTextSize(nameText, 28);
        ScreenAdapter.getInstance().setScaledTextSize(logoNameText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(pubTimeText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(summaryText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(admireText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(shareText, 16);

        // Also clears fullScreen, so the screen always starts in small-player mode.
        resetPlayerLayout();
    }

    /**
     * 重设播放界面大小
     */
    private void resetPlayerLayout() {
        // fullScreen is cleared before the null check, so the flag is reset even when the player
        // view is missing.
        fullScreen = false;
        if (mediaPlayerView != null) {
            // These are the same 606x341 size and 65,65 margins as cardMainImage, which puts the
            // small player exactly over the cover image.
            ScreenAdapter.getInstance().setScaledSize(mediaPlayerView, 606, 341);
            ScreenAdapter.getInstance().setScaledMargins(mediaPlayerView, 65, 65, 0, 0);
            mediaPlayerView.removeAllMessages();
            // The border is shown in small mode; enterFullScreen hides it again.
            mediaPlayerView.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标记焦点移动效果
     */
    private void initFocusBridge() {
        focusBridge = new RecyclerViewBridge();
        mainUpView.setEffectBridge(focusBridge);
        focusBridge.setUpRectResource(R.drawable.border_color);
        upRect = new RectF(ScreenAdapter.getInstance().scaleHeight(1), ScreenAdapter.getInstance().scaleHeight(1), ScreenAdapter.getInstance()
                .scaleHeight(1), ScreenAdapter.getInstance().scaleHeight(1));
        // The bottom inset is negative, scaleHeight(-1), so the highlight extends one scaled unit
        // below the focused view rather than shrinking.
        upRectPadding = new RectF(0, ScreenAdapter.getInstance().scaleHeight(2), 0, ScreenAdapter.getInstance().scaleHeight(-1));

        focusBridge.setDrawUpRectPadding(upRectPadding);
    }

    private FocusListener itemListener;

    private void initRecyclerView() {
        // A span count of 1 with orientation 0, which is RecyclerView.HORIZONTAL, makes the
        // related cards a single horizontal row.
        GridLayoutManagerTV layoutManager = new GridLayoutManagerTV(this, 1);
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        // The list itself refuses focus so that D-pad focus lands on its children.
        recyclerView.setFocusable(false);
        contentAdapter = new CardAdapter(this);
        recyclerView.setAdapter(contentAdapter);
        recyclerView.setSelectedItemAtCentered(true);
        itemListener = new FocusListener();
        recyclerView.setOnItemListener(itemListener);
        recyclerView.setOnItemClickListener(new RecyclerViewTV.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewTV parent, View view, int position) {
                TabInfo info = (TabInfo) contentAdapter.getDataList().get(position);
                // isUnplayable shows the tips dialog for unsupported items, so only a playable
                // item releases the player and loads a new detail.
                if (!isUnplayable(info)) {
                    mediaPlayerView.releasePlayer();
                    mediaPlayerView.setNextTextState(false);
                    presenter.loadDetail(contId = info.getListContent().getContId());
                    // The cover stays hidden while loading; showDetail makes it visible again.
                    cardMainFrame.setVisibility(View.GONE);
                    focusBridge.setVisibleWidget(true);
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);

                // The first card gets no left gap and every later card gets a scaled gap of 30.
                // With three cards, the left offsets are 0, 30, 30 and only position 2 gets the
                // right gap. A detached view reports position -1, which gets no left gap and gets
                // a right gap only when the adapter is empty.
                if (itemPosition > 0) {
                    outRect.left = (int) ScreenAdapter.getInstance().scaleHeight(30);
                }
                if (itemPosition >= contentAdapter.getItemCount() - 1) {
                    outRect.right = (int) ScreenAdapter.getInstance().scaleHeight(30);
                }
            }
        });
    }

    /**
     * 标记焦点变化
     */
    private void initFocusListener() {
        // The ViewTreeObserver is shared by the whole window, so this listener fires for focus
        // changes anywhere on the screen, not only inside topLayout.
        topLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                Log.i("******111", newFocus + "");
                // Brought to front on every change so the highlight is drawn above whichever view
                // now has focus.
                focusBridge.getMainUpView().bringToFront();
                focusBridge.setDrawUpRectPadding(upRectPadding);
                if (fullScreen) {
                    admireButton.setFocusable(false);
                } else {
                    admireButton.setFocusable(true);
                    if (newFocus instanceof LiMediaPlayerView) {
                        newFocus.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
                        // The OK hint appears on the focused player until the "li_media_OK"
                        // preference is set. onKeyDown sets it the first time Enter opens full
                        // screen.
                        if (!SharedPrefsHelper.getInstance().getBoolean("li_media_OK", false)) {
                            mediaPlayerView.setLimediaOKState(true);
                        }
                    } else {
                        // Any focus target other than the player hides the OK hint.
                        if (newFocus != null && newFocus.getId() == R.id.detail_admireButton) {
                            mediaPlayerView.setLimediaOKState(false);
                        } else {
                            mediaPlayerView.setLimediaOKState(false);
                        }
                    }
                    // The player's border is visible only while the player holds focus.
                    if (oldFocus instanceof LiMediaPlayerView) {
                        oldFocus.findViewById(R.id.card_border).setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 进入全屏播放
     */
    private void enterFullScreen() {
        // Removes the scaled size and margins that resetPlayerLayout applied.
        ScreenAdapter.getInstance().resetMarginsAndSize(mediaPlayerView);
        fullScreen = true;

        // The first-time tip shows until onKeyDown stores "li_media_tip" on the first key pressed
        // while the tip is visible.
        if (!SharedPrefsHelper.getInstance().getBoolean("li_media_tip", false)) {
            mediaPlayerView.setMediaTipState(true);
        }
        mediaPlayerView.findViewById(R.id.card_border).setVisibility(View.GONE);
    }

    @Override
    public void showDetail(List<Object> datas, DetailProtocol protocol) {
        // Overlays left over from the previous item are closed before the new item's data arrives.
        resetPlayState();
        nameText.setText(protocol.getContent().getName());
        admireText.setText(protocol.getContent().getPraiseTimes());
        admireImage.setImageResource(R.drawable.admire_normal);
        // Re-arms the one-shot praise guard used by the admire click listener.
        admireButton.setClickable(true);
        logoImage.setImageURI(Uri.parse(protocol.getContent().getNodeInfo().getLogoImg()));
        logoNameText.setText(protocol.getContent().getNodeInfo().getName());
        pubTimeText.setText(protocol.getContent().getPubTime());
        summaryText.setText(protocol.getContent().getSummary());
        // The card list is replaced, not appended, on every load.
        contentAdapter.clear();
        contentAdapter.addAll(datas);
        contentAdapter.notifyDataSetChanged();
        cardMainFrame.setVisibility(View.VISIBLE);
        focusBridge.setVisibleWidget(false);
        AppUtils.loadImage(cardMainImage, protocol.getContent().getPic());
        // Encodes the share URL into a 74x74 pixel bitmap. qrcodeImage then displays it inside its
        // 78-unit content area.
        Bitmap shareQR = EncodingUtils.createQRCode(protocol.getContent().getShareUrl(), 74, 74, null);
        AppUtils.loadBitmap(qrcodeImage, shareQR);
        mediaPlayerView.setVideo(new PlayItem(protocol));
        // The player is given the new PlayItem before playFromSavedPosition starts it.
        mediaPlayerView.playFromSavedPosition();
        // Focus is requested after the next layout pass, when the player view has its final size.
        requestPlayerFocus();
    }

    @Override
    public void showRelateItems(List<Object> datas) {
        mediaPlayerView.setRelateList(datas);
        // Relate-list clicks come back to onRelateItemClick, which looks up the position in
        // contentAdapter's list.
        mediaPlayerView.setRelateItemListener(this);
    }

    @Override
    public void onVideoChanged(String contId) {
        resetPlayState();
        mediaPlayerView.releasePlayer();
        // Updates the field before loading so that onRetry targets the new item. An empty id still
        // triggers a load, but the highlight is hidden instead of shown.
        presenter.loadDetail(this.contId = contId);
        cardMainFrame.setVisibility(View.GONE);
        if (TextUtils.isEmpty(contId)) {
            focusBridge.setVisibleWidget(false);
        } else {
            focusBridge.setVisibleWidget(true);
        }
        // 设置横向列表滚动至首位
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);

        // In full screen the player stays visible while loading, so the full-screen area does not
        // collapse.
        if (!fullScreen) {
            mediaPlayerView.setVisibility(View.GONE);
        }
        showLoading();
    }

    @Override
    public void showError(String errorType) {
        // An error type of "5" shows the no-network view; every other value shows the generic
        // network error.
        if ("5".equals(errorType)) {
            showNoNetwork();
        } else {
            showNetError();
        }
    }

    @Override
    public void hideLoading() {
        // Reverses showEmpty. The player is made visible regardless of display mode.
        mediaPlayerView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
        hideLoadingView();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadDetail(contId);
    }

    @Override
    public void onNotFoundRetry() {
        super.onNotFoundRetry();
        // Releases the player before finishing so that playback does not outlive the screen.
        if (mediaPlayerView != null) {
            mediaPlayerView.releasePlayer();
        }
        finish();
    }

    /**
     * Same steps as resetPlayState, except the next-text state is left untouched; onKeyDown and
     * onPlayError use this version.
     */
    private void resetFocusState() {
        focusBridge.setVisibleWidget(true);
        mediaPlayerView.setProgressState(false);
        mediaPlayerView.setClarifyState(false);
        mediaPlayerView.setRelatyState(false);
        focusBridge.setMainUPViewNULL();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts at true, so a key dropped by the interval check below is still reported as
        // consumed.
        boolean isConsume = true;
        // Any key dismisses a visible first-time tip and records it so the tip never shows again.
        if (fullScreen && mediaPlayerView != null && mediaPlayerView.isTipShowing()) {
            mediaPlayerView.setMediaTipState(false);
            SharedPrefsHelper.getInstance().putBoolean("li_media_tip", true);
        }

        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (fullScreen) {
                // The back key has three full-screen cases. An open overlay with state not 3
                // closes the overlays. State 3 is set to 0 and resumed, as Enter does. Otherwise
                // back leaves full screen and refocuses the small player.
                if (mediaPlayerView != null && (mediaPlayerView.isClarifyShowing() || mediaPlayerView.isProgressShowing() || mediaPlayerView.isRelateShowing())
                        && !(mediaPlayerView.getState() == 3)) {
                    resetFocusState();
                } else if (mediaPlayerView != null && mediaPlayerView.getState() == 3) {
                    mediaPlayerView.setState(0);
                    mediaPlayerView.resumePlayback();
                } else {
                    resetPlayerLayout();
                    if (mediaPlayerView != null) {
                        mediaPlayerView.setNextTextState(false);
                    }
                    requestPlayerFocus();
                }
            } else {
                // Outside full screen, back releases the player and closes the screen.
                if (mediaPlayerView != null) {
                    mediaPlayerView.releasePlayer();
                }
                finish();
            }
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            // Up and Down behave the same: they toggle the relate list unless the clarity menu is
            // open. Returning here skips the interval check and super.onKeyDown.
            if (fullScreen && mediaPlayerView != null && !mediaPlayerView.isClarifyShowing()) {
                if (!mediaPlayerView.isRelateShowing()) {
                    mediaPlayerView.setRelatyState(true);
                    return isConsume;
                } else {
                    focusBridge.setVisibleWidget(true);
                    mediaPlayerView.setClarifyState(false);
                    mediaPlayerView.setRelatyState(false);
                    focusBridge.setMainUPViewNULL();
                    return isConsume;
                }
            }

            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            if (fullScreen && mediaPlayerView != null && !mediaPlayerView.isClarifyShowing()) {
                if (!mediaPlayerView.isRelateShowing()) {
                    mediaPlayerView.setRelatyState(true);
                    return isConsume;
                } else {
                    focusBridge.setVisibleWidget(true);
                    mediaPlayerView.setClarifyState(false);
                    mediaPlayerView.setRelatyState(false);
                    focusBridge.setMainUPViewNULL();
                    return isConsume;
                }
            }
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            // Right and Left seek only while the relate list is hidden; otherwise they fall
            // through so the list can move its selection.
            if (fullScreen && mediaPlayerView != null && !mediaPlayerView.isRelateShowing()) {
                mediaPlayerView.fastForward();
                return isConsume;
            }
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            if (fullScreen && mediaPlayerView != null && !mediaPlayerView.isRelateShowing()) {
                mediaPlayerView.rewind();
                return isConsume;
            }
            // Swallows Left while the small player has focus, so focus cannot leave the player to
            // the left.
            if (!fullScreen && mediaPlayerView.hasFocus()) {
                return isConsume;
            }
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            if (fullScreen) {
                if (mediaPlayerView != null) {
                    // Retry focus is requested on every Enter in full screen, before the pause
                    // toggle is checked.
                    mediaPlayerView.requestRetryFocus(true);
                }
                if (mediaPlayerView != null && !mediaPlayerView.isClarifyShowing() && !mediaPlayerView.isRelateShowing()) {
                    // 从继续播放到暂停
                    if (mediaPlayerView.getState() == 0) {
                        mediaPlayerView.showPauseOverlay();
                    }
                    // 从暂停到继续播放
                    else if (mediaPlayerView.getState() == 3) {
                        mediaPlayerView.setState(0);
                        mediaPlayerView.resumePlayback();
                    }
                }
            } else {
                // In small mode, Enter only acts when the player has focus. It records the OK
                // preference, hides the hint and switches to full screen.
                if (mediaPlayerView != null && mediaPlayerView.hasFocus()) {
                    SharedPrefsHelper.getInstance().putBoolean("li_media_OK", true);
                    mediaPlayerView.setLimediaOKState(false);
                    enterFullScreen();
                    focusBridge.setVisibleWidget(true);
                    focusBridge.setMainUPViewNULL();
                }

            }
            break;
        case KeyEvent.KEYCODE_MENU:
            if (fullScreen && mediaPlayerView != null) {
                // Menu toggles the clarity menu, and opening it closes the relate list first.
                if (mediaPlayerView.isClarifyShowing()) {
                    mediaPlayerView.setClarifyState(false);
                    break;
                }
                focusBridge.setVisibleWidget(true);
                mediaPlayerView.setRelatyState(false);
                mediaPlayerView.setClarifyState(true);
            }
            break;
        default:
            break;
        }

        // 按键间隔时间不小于150毫秒,才处理
        long currKeyTime = System.currentTimeMillis();
        // Only keys spaced at least CLICK_INTERVAL apart reach super.onKeyDown. For example, keys
        // at 1000 ms and 1100 ms with a 150 ms interval: the second is dropped but still returns
        // true. lastKeyTime advances only when a key is forwarded.
        if ((currKeyTime - lastKeyTime) >= MainActivity.CLICK_INTERVAL) {
            isConsume = super.onKeyDown(keyCode, event);
            lastKeyTime = currKeyTime;
        }

        return isConsume;
    }

    /**
     * 重置播放器状态
     */
    private void resetPlayState() {
        // Closes the progress, clarity and relate overlays and clears the next-text state, then
        // detaches the highlight from its current view.
        focusBridge.setVisibleWidget(true);
        mediaPlayerView.setProgressState(false);
        mediaPlayerView.setClarifyState(false);
        mediaPlayerView.setRelatyState(false);
        mediaPlayerView.setNextTextState(false);
        focusBridge.setMainUPViewNULL();
    }

    @Override
    public void onRelateItemClick(RecyclerViewTV parent, View view, int position) {
        // Position indexes contentAdapter's list, the same list the card row uses.
        TabInfo info = (TabInfo) contentAdapter.getDataList().get(position);
        if (!isUnplayable(info)) {
            resetPlayState();
            mediaPlayerView.setPauseProgressState(false);
            // The old playback is released before the new detail request is made.
            mediaPlayerView.releasePlayer();
            presenter.loadDetail(contId = info.getListContent().getContId());
            if (mediaPlayerView.getState() == 3) {
                mediaPlayerView.resumePlayback();
            }

            focusBridge.setMainUPViewNULL();
            mediaPlayerView.setNextTextState(false);
        }
    }

    @Override
    public void onPlayError() {
        if (isFullScreen()) {
            try {
                // Wrapped so that a failure while resetting the overlays still lets retry focus be
                // requested below.
                resetFocusState();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayerView.requestRetryFocus(true);
        }
    }

    @Override
    public void onPreSelected(RecyclerViewTV parent, final View view, int position) {
        // The front shadow is restored on the card being left before the highlight animates off
        // it. The card's border is hidden only when that animation ends.
        focusedView.findViewById(R.id.card_frontshadow).setVisibility(View.VISIBLE);
        focusBridge.setUnFocusView(focusedView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.findViewById(R.id.card_border).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSelected(RecyclerViewTV parent, View view, int position) {
        View focusFrame = view.findViewById(R.id.card_framelayout);
        view.findViewById(R.id.card_frontshadow).setVisibility(View.GONE);
        // Attaches the highlight to the selected card at 1.1x scale, clears its shadow and shows
        // its border. The frame is remembered in focusedView for the next pre-select.
        focusBridge.setFocusView(parent, focusFrame, 1.1f, false);
        view.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
        focusedView = focusFrame;
    }

    @Override
    public void onReviseFocus(RecyclerViewTV parent, View view, int position) {
        // Same steps as onSelected, applied when the list revises which card holds focus.
        View focusFrame = view.findViewById(R.id.card_framelayout);
        view.findViewById(R.id.card_frontshadow).setVisibility(View.GONE);
        focusBridge.setFocusView(parent, focusFrame, 1.1f, false);
        view.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
        focusedView = focusFrame;
    }

    /**
     * Drives the highlight for the card row under the details. It follows the same steps as the
     * relate-list callbacks, but never touches the front shadow.
     */
    public class FocusListener implements RecyclerViewTV.OnItemListener {

        @Override
        public void onItemPreSelected(final RecyclerViewTV parent, final View view, int position) {
            // Animates the highlight off the previously selected card. The border of the card
            // passed in is hidden when the animation ends.
            focusBridge.setUnFocusView(focusedView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.findViewById(R.id.card_border).setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onItemSelected(RecyclerViewTV parent, View view, int position) {
            View focusFrame = view.findViewById(R.id.card_framelayout);
            focusBridge.setFocusView(parent, focusFrame, 1.1f, false);
            view.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
            focusedView = focusFrame;
        }

        @Override
        public void onReviseFocusFollow(RecyclerViewTV parent, View view, int position) {
            // Same as onItemSelected, used when the list corrects focus after scrolling.
            View focusFrame = view.findViewById(R.id.card_framelayout);
            focusBridge.setFocusView(parent, focusFrame, 1.1f, false);
            view.findViewById(R.id.card_border).setVisibility(View.VISIBLE);
            focusedView = focusFrame;
        }
    }

    public void focusPlayer() {
        // Moves focus only; it does not update the highlight as requestPlayerFocus does.
        mediaPlayerView.requestFocus();
    }

    /**
     * 请求播放器获取焦点
     */
    private void requestPlayerFocus() {
        // One-shot listener: it removes itself on the first layout callback. API 16 renamed the
        // removal method, hence the version check.
        mediaPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    mediaPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mediaPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // In small mode the player takes focus and the highlight follows it at scale 1f.
                // In full screen the highlight is detached instead.
                if (!fullScreen) {
                    mediaPlayerView.requestFocus();
                    focusBridge.setFocusView(null, mediaPlayerView, 1f, false);
                    focusBridge.setVisibleWidget(false);
                } else {
                    focusBridge.setVisibleWidget(true);
                    focusBridge.setMainUPViewNULL();
                }
            }
        });
    }

    /**
     * 内容无法在此播放时弹出提示并返回 true
     */
    public boolean isUnplayable(TabInfo tabInfo) {
        // Returns true when the item cannot be played here. An item is playable only when
        // forwordType is "1", isVr is not "1" and liveStatus is exactly empty. For example, "1",
        // "0" and "" give false and no dialog, while a null liveStatus gives true.
        boolean isConsume = true;
        if ("1".equals(tabInfo.getListContent().getForwordType()) && !"1".equals(tabInfo.getListContent().getIsVr()) && "".equals(tabInfo.getListContent().getLiveStatus())) {
            isConsume = false;
        } else {
            if (tipsDialog == null) {
                tipsDialog = new ConfirmDialog(this, true, AppUtils.getString(R.string.content_tips), AppUtils.getString(R.string.know));
            }
            // The dialog is shown only if it is not already showing, so repeated clicks do not
            // stack dialogs.
            tipsDialog.showIfHidden();
        }
        return isConsume;
    }

    public boolean isFullScreen() {
        // onPlayError reads this to decide whether to reset the overlays.
        return fullScreen;
    }

}
