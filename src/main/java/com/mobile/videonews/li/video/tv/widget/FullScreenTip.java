/*
 * A fixed tip box holding one text line, three more text pieces and up and down arrow images, all
 * from one inflated layout. Sizes, margins and text sizes are applied once through ScreenAdapter
 * during construction. The class has no setters, so its text and images come only from the layout.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class FullScreenTip extends RelativeLayout {

    private RelativeLayout container;
    private TextView tipOne;
    private TextView tipTwoOne;
    private TextView tipTwoTwo;
    private TextView tipTwoThree;
    private ImageView tipUp;
    private ImageView tipDown;

    private Context context;

    public FullScreenTip(Context context) {
        super(context);
        initView(context);
    }

    public FullScreenTip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public FullScreenTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_li_media_tip, this);

        container = (RelativeLayout) findViewById(R.id.tip_relativelayout);
        tipOne = (TextView) findViewById(R.id.tip_one);
        tipTwoOne = (TextView) findViewById(R.id.tip_two_one);
        tipTwoTwo = (TextView) findViewById(R.id.tip_two_two);
        tipTwoThree = (TextView) findViewById(R.id.tip_two_three);
        tipUp = (ImageView) findViewById(R.id.tip_up);
        tipDown = (ImageView) findViewById(R.id.tip_down);

        layoutViews();
    }

    private void layoutViews() {
        // The box is 314 by 100. tipOne and tipTwoOne get the same margins (20, 15) and all four
        // texts use size 20, so the two lines match. Only tipTwoOne is given margins.
        ScreenAdapter.getInstance().setScaledSize(container, 314, 100);
        ScreenAdapter.getInstance().setScaledMargins(tipOne, 20, 15, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(tipOne, 20);

        ScreenAdapter.getInstance().setScaledMargins(tipTwoOne, 20, 15, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(tipTwoOne, 20);
        ScreenAdapter.getInstance().setScaledTextSize(tipTwoTwo, 20);
        ScreenAdapter.getInstance().setScaledTextSize(tipTwoThree, 20);

        // Both arrows are 14 by 14 with identical margin values (6, 0, 6, 0), so they keep the
        // same spacing.
        ScreenAdapter.getInstance().setScaledSize(tipUp, 14, 14);
        ScreenAdapter.getInstance().setScaledMargins(tipUp, 6, 0, 6, 0);
        ScreenAdapter.getInstance().setScaledSize(tipDown, 14, 14);
        ScreenAdapter.getInstance().setScaledMargins(tipDown, 6, 0, 6, 0);

    }

}
