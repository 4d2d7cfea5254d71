/*
 * TextureView that measures itself to the video's aspect ratio and can rotate itself. setVideoSize
 * and setmRotation store their values and request layout. onMeasure swaps the measure specs for 90
 * or 270 degrees, then enlarges one side so the video keeps its proportions.
 */
package com.mobile.videonews.li.video.tv.player.view.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 扩展的VideoView
 */
public class SuperTopVideoView extends TextureView {
    private int rotation;
    private int videoHeight;
    private int videoWidth;

    public SuperTopVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SuperTopVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTopVideoView(Context context) {
        super(context);
    }

    /**
     * 计算视频的尺寸
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For quarter turns the drawing is rotated, so the view measures against swapped bounds.
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // One side grows to fit the ratio, so the result can exceed the space offered. For
            // example, a 1280x720 video measured exactly at 1000x1000 gets width 1280*1000/720 =
            // 1777.
            if (videoWidth * height < videoHeight * width) {
                height = videoHeight * width / videoWidth;

            } else if (videoWidth * height > videoHeight * width) {
                width = videoWidth * height / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置旋转角度
     * 
     * @param rotation 角度
     */
    public void setmRotation(int rotation) {
        this.rotation = rotation;
        // setRotation turns the drawing, and the stored value drives the spec swap in onMeasure.
        setRotation(rotation);
        requestLayout();
    }

    /**
     * 设置视频的尺寸
     *
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }
}
