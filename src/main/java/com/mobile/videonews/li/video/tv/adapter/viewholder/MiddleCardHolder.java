/*
 * Middle card with an optional section title above a content name and an image. The constructor
 * sizes the whole item and its parts once in scaled units, and bind fills the text and image per
 * item. Unlike the small, compact and big cards, it sets no down-focus target.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.text.TextUtils;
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
 * 中卡片样式
 *
 */

public class MiddleCardHolder extends BaseRecyclerHolder {

    private ImageView shadowView;
    private FrameLayout mainLayout;
    private TextView titleView;
    private TextView nameView;
    private SimpleDraweeView picView;
    private ImageView recShadowView;
    private FrameLayout cardFrame;

    private View borderView;

    @Override
    public void bindItem(Object data) {
        bind((TabInfo) data);
    }

    public MiddleCardHolder(View itemView) {
        super(itemView);
        shadowView = (ImageView) itemView.findViewById(R.id.card_shadow);
        mainLayout = (FrameLayout) itemView.findViewById(R.id.card_main);
        titleView = (TextView) itemView.findViewById(R.id.card_title);
        nameView = (TextView) itemView.findViewById(R.id.card_name);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.card_pic);
        recShadowView = (ImageView) itemView.findViewById(R.id.card_shadow_rec);
        cardFrame = (FrameLayout) itemView.findViewById(R.id.card_framelayout);

        borderView = itemView.findViewById(R.id.card_border);

        layoutViews();
    }

    public void bind(TabInfo tabInfo) {
        // An empty or null title makes the name INVISIBLE rather than GONE. It keeps its space, so
        // cards with and without a title line up.
        if (TextUtils.isEmpty(tabInfo.getTitle())) {
            nameView.setVisibility(View.INVISIBLE);
        } else {
            nameView.setText(tabInfo.getTitle());
            nameView.setVisibility(View.VISIBLE);
        }
        // A null listContent throws here; BaseCardAdapter catches it after the name has been
        // updated.
        titleView.setText(tabInfo.getListContent().getName());
        AppUtils.loadImage(picView, tabInfo.getListContent().getPic());
    }

    private void layoutViews() {
        // The item is 296 by 289 scaled units, taller than its 206-unit frame, and the main area
        // inside the frame is 296 by 166.
        ScreenAdapter.getInstance().setScaledSize(itemView, 296, 289);
        ScreenAdapter.getInstance().setScaledMargins(nameView, 0, 0, 0, 30);

        ScreenAdapter.getInstance().setScaledSize(cardFrame, 296, 206);
        ScreenAdapter.getInstance().setScaledSize(mainLayout, 296, 166);
        ScreenAdapter.getInstance().setScaledSize(shadowView, -1, 80);
        ScreenAdapter.getInstance().setScaledSize(recShadowView, -1, 100);

        ScreenAdapter.getInstance().setScaledMargins(titleView, 15, 10, 15, 0);

        ScreenAdapter.getInstance().setScaledTextSize(titleView,18);
        ScreenAdapter.getInstance().setScaledTextSize(nameView,42);
    }

}
