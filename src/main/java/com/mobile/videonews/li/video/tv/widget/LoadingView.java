/*
 * Draws a full-size overlay that switches between three states: a loading animation, a
 * network-error panel with a retry button, and a not-found panel with its own button. Each
 * constructor inflates `view_loading` into this layout, looks up the child views (`initViews`) and
 * then sizes them (`setupViews`). Sizes that depend on the overlay's height are set later, in a
 * posted runnable, once layout has run. The show methods switch which panel is visible and where
 * focus goes. Button clicks go to the registered `LoadingCallback`.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

/**
 * 通用界面加载网络状态视图，居中
 */
public class LoadingView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private int sizeStyle = 0; // loading图,0表示大图，1表示小图

    private View rootView;

    private View errorLayout;
    private RelativeLayout netErrorLayout;
    private TextView errorTips;
    private TextView retryButton;
    private ImageView errorImage;
    private View mainBackView;

    private RelativeLayout notFoundLayout;
    private TextView notFoundText;
    private ImageView notFoundImage;
    private Button notFoundButton;

    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    private LoadingCallback callback;


    public LoadingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        setupViews();
    }

    /**
     * `sizeStyle` is stored before `setupViews` runs, so the first call to `setSizeStyle` applies
     * the caller's value instead of the default 0.
     */
    public LoadingView(@NonNull Context context, int sizeStyle) {
        super(context);
        this.context = context;
        this.sizeStyle = sizeStyle;
        initViews();
        setupViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setupViews();
    }


    public void initViews() {
        // Inflates with no parent and then adds the view with MATCH_PARENT parameters, so the
        // inflated tree fills this `RelativeLayout` whatever the XML root declares.
        rootView = inflate(context, R.layout.view_loading, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);

        errorLayout = rootView.findViewById(R.id.layout_error);
        netErrorLayout = (RelativeLayout) rootView.findViewById(R.id.layout_error_net);
        errorTips = (TextView) rootView.findViewById(R.id.tv_error_tips);
        retryButton = (TextView) rootView.findViewById(R.id.btn_retry);
        errorImage = (ImageView) rootView.findViewById(R.id.img_error);

        mainBackView = rootView.findViewById(R.id.v_mainback);

        notFoundLayout = (RelativeLayout) rootView.findViewById(R.id.layout_error_404);
        notFoundText = (TextView) rootView.findViewById(R.id.tv_404);
        notFoundImage = (ImageView) rootView.findViewById(R.id.img_404);
        notFoundButton = (Button) rootView.findViewById(R.id.btn_404);

        loadingImage = (ImageView) rootView.findViewById(R.id.img_loading);
        // The cast requires that the `img_loading` drawable in the layout is an
        // `AnimationDrawable`; otherwise construction fails with a `ClassCastException`.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();

    }

    public void setupViews() {
        ScreenAdapter.getInstance().setScaledSize(loadingImage, 60, 80);

        // Posting defers this block until `rootView` has been laid out. Before that `getHeight()`
        // would report 0, and every size below is computed from that height.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int height = rootView.getHeight();
                ScreenAdapter.getInstance().setScaledVerticalMargins(errorTips, 0, 230, 0, 0, height);
                ScreenAdapter.getInstance().setSizeByDesignHeight(errorImage, 234, 181, height);
                ScreenAdapter.getInstance().setScaledVerticalMargins(errorImage, 0, 0, 0, 122, height);
                ScreenAdapter.getInstance().setSizeByDesignHeight(retryButton, 156, 44, height);
                ScreenAdapter.getInstance().setScaledVerticalMargins(retryButton, 0, 40, 0, 0, height);

                ScreenAdapter.getInstance().setSizeByDesignHeight(mainBackView, -1, 180, height);

                ScreenAdapter.getInstance().setScaledVerticalMargins(notFoundText, 0, 230, 0, 0, height);
                ScreenAdapter.getInstance().setSizeByDesignHeight(notFoundImage, 443, 131, height);
                ScreenAdapter.getInstance().setScaledVerticalMargins(notFoundImage, 0, 50, 0, 0, height);
                ScreenAdapter.getInstance().setSizeByDesignHeight(notFoundButton, 156, 44, height);
                ScreenAdapter.getInstance().setScaledVerticalMargins(notFoundButton, 0, 60, 0, 0, height);
            }
        });

        // The retry text size is applied now, and the focus listener below applies it again.
        setSizeStyle(sizeStyle);

        retryButton.setTag(4);
        retryButton.setOnClickListener(this);
        // On both gaining and losing focus, the text size for the stored sizeStyle is applied
        // again.
        retryButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setSizeStyle(sizeStyle);
            }
        });
        notFoundButton.setOnClickListener(this);
    }

    /**
     * 设置重试按钮的大小风格,0表示大图,1表示小图
     *
     * @param sizeStyle 大小
     */
    public void setSizeStyle(final int sizeStyle) {
        // The field is stored so that later focus changes reuse it. The posted runnable reads the
        // final parameter, which has the same value. For example, 1 gives text size 15, while 0 or
        // any other value gives 25.
        this.sizeStyle = sizeStyle;
        if (retryButton != null) {
            // Posting lets the text size be set after `retryButton` is attached and laid out.
            retryButton.post(new Runnable() {
                @Override
                public void run() {
                    if (sizeStyle == 1) {
                        ScreenAdapter.getInstance().setScaledTextSize(retryButton, 15);
                    } else {
                        ScreenAdapter.getInstance().setScaledTextSize(retryButton, 25);
                    }
                }
            });
        }
    }

    /**
     * 显示加载中loading效果
     */
    public void showLoading() {
        // Starts the animation and hides the whole error area together with both of its panels, so
        // only the spinner stays visible.
        if (loadingImage != null && loadingAnimation != null) {
            ScreenAdapter.getInstance().setVisibilityRecursive(loadingImage, VISIBLE);
            loadingAnimation.start();
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(GONE);
        }
        ScreenAdapter.getInstance().setVisibilityRecursive(netErrorLayout, GONE);
        ScreenAdapter.getInstance().setVisibilityRecursive(notFoundLayout, GONE);
    }

    /**
     * 隐藏加载中loading效果
     */
    public void hideLoading() {
        // Only `hideLoading` stops the animation. The error methods below just hide the loading
        // image.
        if (loadingImage != null && loadingAnimation != null) {
            ScreenAdapter.getInstance().setVisibilityRecursive(loadingImage, GONE);
            loadingAnimation.stop();
        }
    }

    /**
     * 显示网络请求失败
     */
    public void showNetError() {
        // Takes focus and leaves the retry button's existing focus neighbours unchanged, because
        // -1 means no neighbour override.
        showErrorLayout(true, -1);
    }

    /**
     * Does nothing if the error layout is missing. Otherwise it shows the network panel and hides
     * the not-found panel and the spinner. A `nextFocusId` other than -1 becomes the left, right
     * and down neighbour of the retry button; the up neighbour is not touched.
     */
    public void showErrorLayout(boolean requestFocus, int nextFocusId) {
        if (errorLayout != null) {
            errorLayout.setVisibility(VISIBLE);
            ScreenAdapter.getInstance().setVisibilityRecursive(netErrorLayout, VISIBLE);
            ScreenAdapter.getInstance().setVisibilityRecursive(notFoundLayout, GONE);
            ScreenAdapter.getInstance().setVisibilityRecursive(loadingImage, GONE);

            if (requestFocus) {
                retryButton.requestFocus();
            }
            if (nextFocusId != -1) {
                retryButton.setNextFocusLeftId(nextFocusId);
                retryButton.setNextFocusRightId(nextFocusId);
                retryButton.setNextFocusDownId(nextFocusId);
            }
        }
    }

    /**
     * 显示网页走丢了
     */
    public void show404Layout() {
        // Shows the not-found panel instead of the network panel and always moves focus to its
        // button.
        if (errorLayout != null) {
            errorLayout.setVisibility(VISIBLE);
            ScreenAdapter.getInstance().setVisibilityRecursive(notFoundLayout, VISIBLE);
            ScreenAdapter.getInstance().setVisibilityRecursive(netErrorLayout, GONE);
            ScreenAdapter.getInstance().setVisibilityRecursive(loadingImage, GONE);

            notFoundButton.requestFocus();
        }
    }

    /**
     * 获取重试按钮View，以便设置上下左右焦点
     *
     * @return 重试按钮
     */
    public View getNetErrorRequestView() {
        // Hands the retry button to callers so they can set its focus neighbours themselves.
        return retryButton;
    }


    public void setCallback(LoadingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The id picks the callback: the retry button calls `onRetry` and the not-found button
        // calls `onNotFoundRetry`. Without a callback a click does nothing.
        switch (view.getId()) {
            case R.id.btn_retry:
                if (callback != null) {
                    callback.onRetry();
                }
                break;
            case R.id.btn_404:
                if (callback != null) {
                    callback.onNotFoundRetry();
                }
                break;
        }
    }

    public interface LoadingCallback {
        void onRetry();

        void onNotFoundRetry();
    }
}
