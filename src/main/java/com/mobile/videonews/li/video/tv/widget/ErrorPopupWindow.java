/*
 * Builds a full-width, focusable error popup in one of two forms, a general error screen with a
 * retry button or a 404 screen with a back button. The layout-id constructor inflates the layout,
 * sets the height, and picks which view lookups to run by comparing the id with the main and 404
 * layouts; any other id gets no view setup. The view constructors with a size assume the main
 * layout's ids. Main-layout views are sized through ScreenAdapter's height-aware methods using the
 * popup height. The 404 views use the plain scaled methods.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.activity.ScreenUtil;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class ErrorPopupWindow extends PopupWindow {
    /**
     * 404部分控件
     */
    private TextView text404;
    private ImageView img404;
    private Button backButton404;

    /**
     * These main-layout views are set only by initMainLayout. They remain null after the 404 or
     * single-argument constructors.
     */
    private Button retryButton;
    private TextView errorTips;

    private View mainBackView;
    private ImageView errorImage;

    public ErrorPopupWindow(Context context, int layoutId, int height) {
        super();
        View root = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(root);
        setHeight(height);
        // Focusable lets the popup take key focus while it is shown.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each branch fills only its own fields, so the other group stays null.
        if (layoutId == R.layout.layout_popupwindow_main) {
            initMainLayout(root, height);
        } else if (layoutId == R.layout.layout_popupwindow_404) {
            init404Layout(root);
        }
    }

    private void init404Layout(View root) {
        text404 = (TextView) root.findViewById(R.id.popwindow_404text);
        img404 = (ImageView) root.findViewById(R.id.popwindow_404img);
        backButton404 = (Button) root.findViewById(R.id.popwindow_back404btn);
        ScreenAdapter.getInstance().setScaledMargins(text404, 0, 230, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(img404, 443, 131);
        ScreenAdapter.getInstance().setScaledMargins(img404, 0, 50, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(backButton404, 156, 44);
        ScreenAdapter.getInstance().setScaledMargins(backButton404, 0, 60, 0, 0);
    }

    /**
     * Does no lookups or scaling, so every view field stays null.
     */
    public ErrorPopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * contentView must contain the main-layout ids, since initMainLayout searches for them
     * unconditionally.
     */
    public ErrorPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        initMainLayout(contentView, height);
    }

    public ErrorPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initMainLayout(contentView, height);
    }

    private void initMainLayout(View contentView, int height) {
        retryButton = (Button) contentView.findViewById(R.id.popwindow_mainbtn);
        errorTips = (TextView) contentView.findViewById(R.id.error_window_main_text);
        // Each call passes the popup height, so placement follows this window's height rather than
        // a fixed one.
        ScreenAdapter.getInstance().setScaledVerticalMargins(errorTips, 0, 230, 0, 0, height);
        ScreenAdapter.getInstance().setSizeByDesignHeight(retryButton, 156, 44, height);
        ScreenAdapter.getInstance().setScaledVerticalMargins(retryButton, 0, 40, 0, 0, height);

        mainBackView = contentView.findViewById(R.id.popwindow_mainback);
        errorImage = (ImageView) contentView.findViewById(R.id.popwindow_mainImg);
        ScreenAdapter.getInstance().setSizeByDesignHeight(errorImage, 234, 181, height);
        ScreenAdapter.getInstance().setScaledVerticalMargins(errorImage, 0, 0, 0, 122, height);

        ScreenAdapter.getInstance().setSizeByDesignHeight(mainBackView, -1, 180, height);


        // A popup shorter than the screen gets fixed text sizes of 20sp and 16sp. A
        // full-screen-height popup keeps the sizes from the layout.
        if (height < ScreenUtil.getScreenHeight()) {
            errorTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
