/*
 * Moves a target view between a source rectangle on screen and its own laid-out position,
 * zoom-style. The constructor records the source position and size. prepareFromPosition waits for
 * the next pre-draw, computes the offsets and scales that map the view onto that source, applies
 * them, and animates back to full size. updateProgress then blends the view toward the source in
 * proportion to a drag distance, and animateToStartPosition animates all the way back. leftDelta,
 * topDelta, widthScale and heightScale are filled in only by prepareFromPosition, so without it
 * animateToStartPosition would shrink the view to scale 0.
 */
package com.mobile.videonews.li.video.util;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.activity.ScreenUtil;

public class TransitionAnimData {
    /**
     * In milliseconds, shared by both animations and by runDelayed.
     */
    public int duration = 1000;
    public View view;
    /**
     * The source's on-screen x and y, as passed in by the caller.
     */
    public int fromScreenLocation0, fromScreenLocation1;
    public int fromMeasuredWidth;
    public int fromMeasuredHeight;
    public int leftDelta, topDelta;
    public float widthScale, heightScale;
    public float alpha = 1f;
    public float screenHeight;
    public float screenWidth;
    public float widthScale1 = 1;
    public float heightScale1 = 1;
    /**
     * Current drag-interpolated values written by updateProgress; the scales start at 1.
     */
    public float topDelta1;
    public float leftDelta1;

    public TransitionAnimData(View toView, int x, int y, int width, int height) {
        super();
        // With a null view every field keeps its default, and every method except logState does
        // nothing.
        if (toView != null) {
            view = toView;
            fromScreenLocation0 = x;
            fromScreenLocation1 = y;
            fromMeasuredWidth = width;
            fromMeasuredHeight = height;
            screenWidth = ScreenUtil.getScreenWidth();
            screenHeight = ScreenUtil.getScreenHeight();
        }
    }

    public void animateToFullSize(AnimatorListenerAdapter listener) {
        if (view != null) {
            // The listener is attached to the view's property animator before the animation on the
            // next line is configured, so it receives that animation's events.
            view.animate().setListener(listener);
            view.animate().setDuration(duration).scaleX(1).scaleY(1).translationX(0)
                    .translationY(0).setInterpolator(new DecelerateInterpolator());
        }
    }

    public void prepareFromPosition(final AnimatorListenerAdapter listener) {
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the measurement runs only once, at the
                    // first draw after layout, when getLocationOnScreen and getWidth return real
                    // values.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);
                    // Example: a source at (100, 400) sized 300x200 and a view at (0, 0) sized
                    // 1080x720 give deltas of 100 and 400 and both scales about 0.278.
                    leftDelta = fromScreenLocation0 - location[0];
                    topDelta = fromScreenLocation1 - location[1];
                    widthScale = (float) fromMeasuredWidth / view.getWidth();
                    heightScale = (float) fromMeasuredHeight / view.getHeight();
                    // A top-left pivot anchors scaling at the same corner the translation moves,
                    // so the scaled view lands exactly on the source rectangle.
                    view.setPivotX(0);
                    view.setPivotY(0);
                    view.setScaleX(widthScale);
                    view.setScaleY(heightScale);
                    view.setTranslationX(leftDelta);
                    view.setTranslationY(topDelta);
                    animateToFullSize(listener);
                    // Returning true lets this frame draw with the start transform already
                    // applied.
                    return true;
                }
            });

        }
    }

    public void updateProgress(float progressX, float progressY) {
        if (view != null) {
            // Horizontal progress wins when it is positive, and the fraction is progress divided
            // by the screen size. With the example above, dragging 540 pixels on a 1080-wide
            // screen gives scale 1 - 0.722 × 0.5 ≈ 0.639 and an x offset of 50. When neither value
            // is positive, nothing changes.
            if (progressX > 0) {
                widthScale1 = 1 - ((1 - widthScale) * progressX / screenWidth);
                heightScale1 = 1 - ((1 - heightScale) * progressX / screenWidth);
                leftDelta1 = leftDelta * progressX / screenWidth;
                topDelta1 = topDelta * progressX / screenWidth;
                view.setScaleX(widthScale1);
                view.setScaleY(heightScale1);
                view.setTranslationX(leftDelta1);
                view.setTranslationY(topDelta1);
            } else if (progressY > 0) {
                widthScale1 = 1 - ((1 - widthScale) * progressY / screenHeight);
                heightScale1 = 1 - ((1 - heightScale) * progressY / screenHeight);
                leftDelta1 = leftDelta * progressY / screenHeight;
                topDelta1 = topDelta * progressY / screenHeight;
                view.setScaleX(widthScale1);
                view.setScaleY(heightScale1);
                view.setTranslationX(leftDelta1);
                view.setTranslationY(topDelta1);
            }

        }
    }

    public void animateToStartPosition(AnimatorListenerAdapter listener) {
        if (view != null) {
            view.animate().setListener(listener);
            // Animates back to the scale and offsets computed in prepareFromPosition, which places
            // the view over the source rectangle.
            view.animate().setDuration(duration).scaleX(widthScale).scaleY(heightScale)
                    .setInterpolator(new DecelerateInterpolator()).translationX(leftDelta)
                    .translationY(topDelta);
        }
    }

    public void runDelayed(Runnable runnable) {
        if (view != null && runnable != null) {
            // Delayed by duration so the runnable fires about when an animation started now
            // finishes.
            view.postDelayed(runnable, duration);
        }
    }

    public void clearAnimation() {
        if (view != null) {
            view.clearAnimation();
        }
    }

    public void applyAlpha() {
        if (view != null) {
            // Callers set the alpha field first; this only pushes that value to the view.
            view.setAlpha(alpha);
        }
    }

    public void logState() {
        // Dereferences view without a check, so it needs a non-null target.
        Logger.info("TransitionAnimData", view.getClass().getSimpleName() + " fromScreenLocation0 :"
                + fromScreenLocation0 + " fromScreenLocation1 :" + fromScreenLocation1 + " fromMeasuredWidth :"
                + fromMeasuredWidth + " fromMeasuredHeight :" + fromMeasuredHeight + " leftDelta :" + leftDelta
                + " topDelta :" + topDelta + " widthScale :" + widthScale + " heightScale1 :" + heightScale1
                + " widthScale1 :" + widthScale1 + " heightScale1 :" + heightScale1 + " leftDelta1 :" + leftDelta1
                + " topDelta1 :" + topDelta1 + " alpha :" + alpha + " toView :" + view.getScrollY() + " : "
                + view.getY());
    }

}
