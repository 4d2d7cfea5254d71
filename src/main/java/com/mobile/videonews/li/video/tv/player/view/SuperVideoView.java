/*
 * A TextureView that sizes itself to the video's aspect ratio within the space its parent offers.
 * It applies a rotation both as a view transform and in measurement, and setVideoSize and
 * setmRotation each request a fresh layout.
 */
package com.mobile.videonews.li.video.tv.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SuperVideoView extends TextureView {
    private int videoWidth;
    private int videoHeight;
    private int rotation;

    public SuperVideoView(Context context) {
        super(context);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 90 or 270 degrees the specs are swapped, because the rotated view's own width lies
        // along the parent's height.
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // getDefaultSize yields the spec size for AT_MOST or EXACTLY and the video size for
        // UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares aspect ratios without division, then shrinks the side
            // with slack: a 1920x1080 video in 1000x1000 gives 1920*1000 > 1080*1000, so height =
            // 1080*1000/1920 = 562.
            if (videoWidth * height > videoHeight * width) {
                height = videoHeight * width / videoWidth;
            } else if (videoWidth * height < videoHeight * width) {
                width = videoWidth * height / videoHeight;
            }

        }
        setMeasuredDimension(width, height);
    }

    public void setmRotation(int rotation) {
        // The angle is stored for onMeasure as well as applied as a view rotation.
        this.rotation = rotation;
        this.setRotation(rotation);
        requestLayout();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }
}
