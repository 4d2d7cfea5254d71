/*
 * Large card with a section title, a content name and an image; it is sized once in the
 * constructor and filled per item in bind. Every size goes through scaleHeight, so the card scales
 * with screen height alone, for width as well as height. bind also points down-focus at the item's
 * tab id.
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
 * 大卡片样式
 *
 */

public class BigCardHolder extends BaseRecyclerHolder{

    private FrameLayout cardFrame;

    private ImageView shadowView;
    private FrameLayout mainLayout;
    private TextView titleView;
    private TextView nameView;
    private SimpleDraweeView picView;
    private ImageView recShadowView;

    private View borderView;

    @Override
    public void bindItem(Object data) {
        bind((TabInfo) data);
    }

    public BigCardHolder(View itemView) {
        super(itemView);
        // Views are looked up once here; layoutViews must run after these lookups because it
        // resizes them.
        cardFrame = (FrameLayout) itemView.findViewById(R.id.card_framelayout);
        shadowView = (ImageView) itemView.findViewById(R.id.card_shadow);
        mainLayout = (FrameLayout) itemView.findViewById(R.id.card_main);
        titleView = (TextView) itemView.findViewById(R.id.card_title);
        nameView = (TextView) itemView.findViewById(R.id.card_name);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.card_pic);
        recShadowView = (ImageView) itemView.findViewById(R.id.card_shadow_rec);

        borderView = itemView.findViewById(R.id.card_border);

        layoutViews();
    }

    public void bind(TabInfo tabInfo) {

        // Pressing down on the focused card moves focus to the view whose id equals the tab id.
        itemView.setNextFocusDownId(tabInfo.getTabId());

        nameView.setText(tabInfo.getTitle());
        // The name is always made visible here, unlike MiddleCardHolder, which hides an empty
        // title.
        nameView.setVisibility(View.VISIBLE);

        // A null listContent throws here; BaseCardAdapter catches it after the name has already
        // been set.
        titleView.setText(tabInfo.getListContent().getName());
        AppUtils.loadImage(picView, tabInfo.getListContent().getPic());
    }

    private void layoutViews() {
        ScreenAdapter.getInstance().setScaledMargins(nameView, 19, 0, 0, 30);

        // Width and height both use scaleHeight. The frame is 352 by 382 units and the main area
        // 352 by 352, which leaves 30 units below the square.
        ScreenAdapter.getInstance().setExactSize(cardFrame, (int) ScreenAdapter.getInstance().scaleHeight(352), (int) ScreenAdapter.getInstance().scaleHeight(382));
        ScreenAdapter.getInstance().setScaledMargins(cardFrame, 19, 0, 0, 0);

        ScreenAdapter.getInstance().setExactSize(mainLayout, (int) ScreenAdapter.getInstance().scaleHeight(352), (int) ScreenAdapter.getInstance().scaleHeight(352));
        ScreenAdapter.getInstance().setExactSize(shadowView, -1, (int) ScreenAdapter.getInstance().scaleHeight(90));
        ScreenAdapter.getInstance().setExactSize(recShadowView, -1, (int) ScreenAdapter.getInstance().scaleHeight(102));

        ScreenAdapter.getInstance().setScaledMargins(titleView, 15, 11, 15, 0);

        ScreenAdapter.getInstance().setScaledTextSize(titleView,24);
        ScreenAdapter.getInstance().setScaledTextSize(nameView,42);
    }
}
