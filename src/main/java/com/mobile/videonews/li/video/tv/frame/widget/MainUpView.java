package com.mobile.videonews.li.video.tv.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.videonews.li.video.tv.frame.bridge.RecyclerViewBridge;

/**
 * The focus frame layer. Its bridge draws the frame on it over the focused view, so it must cover
 * the views it frames and be drawn above them.
 */
public class MainUpView extends View {

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectBridge(RecyclerViewBridge bridge) {
        bridge.setMainUpView(this);
    }

}
