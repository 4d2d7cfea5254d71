/*
 * Inflates the no-network layout into this LinearLayout, then scales its two messages and the
 * layout box to the screen through ScreenAdapter.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class LiPlayNoNetContainer extends LinearLayout {
    private TextView tvNoNetMessage;
    private TextView tvNoNetHint;
    private View noNetLayout;

    public LiPlayNoNetContainer(Context context) {
        super(context);
        init(context);
    }

    public LiPlayNoNetContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiPlayNoNetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each constructor runs this. Text sizes 24 and 20, the 156 by 44 box and its top margin of 30
     * are all passed to ScreenAdapter for scaling.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_li_no_net, this);
        noNetLayout = findViewById(R.id.rl_no_net);
        tvNoNetMessage = (TextView) findViewById(R.id.tv_li_no_net);
        tvNoNetHint = (TextView) findViewById(R.id.tv_li_no_net2);
        ScreenAdapter.getInstance().setScaledTextSize(tvNoNetMessage, 24);
        ScreenAdapter.getInstance().setScaledTextSize(tvNoNetHint, 20);
        ScreenAdapter.getInstance().setScaledSize(noNetLayout,156,44);
        ScreenAdapter.getInstance().setScaledMargins(noNetLayout, 0, 30, 0, 0);
    }

    /**
     * A listener set on the container goes to the retry view instead, so taps elsewhere in the
     * container do not trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        findViewById(R.id.iv_retry).setOnClickListener(l);
    }
}
