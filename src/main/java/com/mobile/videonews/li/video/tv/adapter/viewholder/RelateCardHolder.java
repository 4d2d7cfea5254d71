/*
 * Related-content card for card type 3: a title and an image sized once in the constructor. It has
 * no section name, no card_shadow view and no down-focus target. bind sets the title as plain text
 * and loads the image.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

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
 * 相关推荐卡片Holder
 *
 */

public class RelateCardHolder extends BaseRecyclerHolder {

    private FrameLayout mainLayout;
    private TextView titleView;
    private SimpleDraweeView picView;
    private ImageView recShadowView;
    private FrameLayout cardFrame;

    @Override
    public void bindItem(Object object) {
        bind((TabInfo) object);
    }

    public RelateCardHolder(View itemView) {
        super(itemView);
        mainLayout = (FrameLayout) itemView.findViewById(R.id.card_main);
        titleView = (TextView) itemView.findViewById(R.id.card_title);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.card_pic);
        recShadowView = (ImageView) itemView.findViewById(R.id.card_shadow_rec);
        cardFrame = (FrameLayout) itemView.findViewById(R.id.card_framelayout);

        layoutViews();
    }

    public void bind(TabInfo tabInfo) {
        // Plain setText, so any markup in the name shows as written, unlike SmallCardHolder, which
        // renders it as HTML.
        titleView.setText(tabInfo.getListContent().getName());
        AppUtils.loadImage(picView, tabInfo.getListContent().getPic());
    }

    private void layoutViews() {
        // Same frame and main-area sizes as the small card, 296 by 206 and 296 by 166, but the
        // title's right margin is 17 instead of 15.
        ScreenAdapter.getInstance().setScaledSize(cardFrame, 296, 206);
        ScreenAdapter.getInstance().setScaledSize(mainLayout, 296, 166);
        ScreenAdapter.getInstance().setScaledSize(recShadowView, -1, 100);
        ScreenAdapter.getInstance().setScaledMargins(titleView, 15, 10, 17, 0);
        ScreenAdapter.getInstance().setScaledTextSize(titleView,18);
    }
}
