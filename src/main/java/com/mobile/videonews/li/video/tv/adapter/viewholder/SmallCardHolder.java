/*
 * Small card for card type 0: a title over an image, sized once in the constructor in scaled units
 * and filled per item in bind. bind also sets the down-focus target to the item's tab id and
 * renders the name as HTML. It shares the card_small layout with CompactCardHolder but keeps the
 * top shadow visible and uses fixed 296 by 206 sizes.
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
 * 小卡片样式
 *
 */

public class SmallCardHolder extends BaseRecyclerHolder {

    private ImageView shadowView;
    private FrameLayout mainLayout;
    private TextView titleView;
    private SimpleDraweeView picView;
    private ImageView recShadowView;
    private FrameLayout cardFrame;

    private View borderView;

    public SmallCardHolder(View itemView) {
        super(itemView);
        shadowView = (ImageView) itemView.findViewById(R.id.card_shadow);
        mainLayout = (FrameLayout) itemView.findViewById(R.id.card_main);
        titleView = (TextView) itemView.findViewById(R.id.card_title);
        picView = (SimpleDraweeView) itemView.findViewById(R.id.card_pic);
        recShadowView = (ImageView) itemView.findViewById(R.id.card_shadow_rec);
        cardFrame = (FrameLayout) itemView.findViewById(R.id.card_framelayout);

        borderView = itemView.findViewById(R.id.card_border);

        layoutViews();
    }

    @Override
    public void bindItem(Object data) {
        bind((TabInfo) data);
    }


    public void bind(TabInfo tabInfo) {
        // Pressing down on the card moves focus to the view whose id equals the tab id;
        // MiddleCardHolder and RelateCardHolder set no such target.
        itemView.setNextFocusDownId(tabInfo.getTabId());

        // Html.fromHtml renders markup in the name. A null listContent throws here, and
        // BaseCardAdapter catches it.
        titleView.setText(Html.fromHtml(tabInfo.getListContent().getName()));
        AppUtils.loadImage(picView, tabInfo.getListContent().getPic());
    }

    private void layoutViews() {
        // The main area is 40 units shorter than the 206-unit frame that holds it.
        ScreenAdapter.getInstance().setScaledSize(cardFrame, 296, 206);
        ScreenAdapter.getInstance().setScaledSize(mainLayout, 296, 166);
        ScreenAdapter.getInstance().setScaledSize(shadowView, -1, 80);
        ScreenAdapter.getInstance().setScaledSize(recShadowView, -1, 100);

        ScreenAdapter.getInstance().setScaledMargins(titleView, 15, 10, 15, 0);

        ScreenAdapter.getInstance().setScaledTextSize(titleView,18);
    }
}
