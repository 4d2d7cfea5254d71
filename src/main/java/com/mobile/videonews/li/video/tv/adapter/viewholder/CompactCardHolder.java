/*
 * Compact card for card type 4: a title and an image only. The bottom shadow is hidden, and all
 * sizes derive from one fixed width set in the constructor. bind sets the down-focus target and
 * renders the name as HTML.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mobile.videonews.li.sdk.adapter.holder.BaseRecyclerHolder;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.TabInfo;
import com.mobile.videonews.li.video.util.AppUtils;

/**
 * 紧凑卡片样式
 *
 */

public class CompactCardHolder extends BaseRecyclerHolder {

    private ImageView shadowView;
    private FrameLayout mainLayout;
    private TextView titleView;
    private SimpleDraweeView picView;
    private ImageView recShadowView;

    private FrameLayout cardFrame;
    /**
     * Base width in unscaled units; layoutViews derives the frame and main-area sizes from it.
     */
    private int cardWidth;

    @Override
    public void bindItem(Object data) {
        bind((TabInfo) data);
    }

    public CompactCardHolder(View itemView) {
        super(itemView);
        shadowView = (ImageView) itemView.findViewById(R.id.card_shadow);
        mainLayout = (FrameLayout) itemView.findViewById(R.id.card_main);
        titleView = (TextView) itemView.findViewById(R.id.card_title);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.card_pic);
        recShadowView = (ImageView) itemView.findViewById(R.id.card_shadow_rec);
        cardFrame = (FrameLayout) itemView.findViewById(R.id.card_framelayout);
        cardWidth = 273;

        layoutViews();
    }

    public void bind(TabInfo tabInfo) {
        itemView.setNextFocusDownId(tabInfo.getTabId());

        // Html.fromHtml turns markup in the name into styled text instead of showing the tags.
        titleView.setText(Html.fromHtml(tabInfo.getListContent().getName()));

        AppUtils.loadImage(picView, tabInfo.getListContent().getPic());
    }

    private void layoutViews() {
        // The shadow is hidden, yet layoutViews still gives it a size below.
        shadowView.setVisibility(View.GONE);

        // Heights use integer division before scaling. The frame is 273 by 273*132/235 = 153 units
        // and the main area 250 by 250*119/212 = 140, with the fractions truncated.
        ScreenAdapter.getInstance().setScaledSize(cardFrame, cardWidth, cardWidth * 132 / 235);
        ScreenAdapter.getInstance().setScaledSize(mainLayout, cardWidth - 23, (cardWidth - 23) * 119 / 212);
        ScreenAdapter.getInstance().setScaledSize(shadowView, -1, 26);
        ScreenAdapter.getInstance().setScaledSize(recShadowView, -1, 72);

        ScreenAdapter.getInstance().setScaledMargins(titleView, 11, 11, 15, 0);

        ScreenAdapter.getInstance().setScaledTextSize(titleView,18);
    }
}
