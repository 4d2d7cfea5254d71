package com.mobile.videonews.li.video.tv.frame.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mobile.videonews.li.video.tv.frame.widget.MainUpView;

/**
 * Moves the focus frame: it scales the focused view and draws the up-rect drawable on the
 * MainUpView over that view, flying from the previous spot when animation is on.
 */
public class RecyclerViewBridge {

    private static final long DURATION = 200;

    private MainUpView mainUpView;
    private Drawable upRect;
    private final RectF upRectPadding = new RectF();
    private boolean animEnabled = true;
    private ValueAnimator frameAnimator;

    public void setMainUpView(MainUpView mainUpView) {
        this.mainUpView = mainUpView;
    }

    public MainUpView getMainUpView() {
        return mainUpView;
    }

    /**
     * The frame drawable. The MainUpView must be set first.
     */
    @SuppressWarnings("deprecation")
    public void setUpRectResource(int resId) {
        Drawable drawable = mainUpView.getResources().getDrawable(resId);
        if (upRect != null) {
            drawable.setBounds(upRect.getBounds());
            mainUpView.getOverlay().remove(upRect);
        }
        upRect = drawable;
        mainUpView.getOverlay().add(upRect);
    }

    /**
     * Insets of the frame from the focused view's (scaled) bounds: positive values move each edge
     * inwards, negative ones outwards.
     */
    public void setDrawUpRectPadding(RectF padding) {
        upRectPadding.set(padding);
    }

    /**
     * True hides the frame, false shows it.
     */
    public void setVisibleWidget(boolean hide) {
        mainUpView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * False makes the frame jump to the next focused view instead of flying there.
     */
    public void setAnimEnabled(boolean enabled) {
        animEnabled = enabled;
    }

    /**
     * Scales view to scale and puts the frame over it. While parent (the view's list) is
     * scrolling, the frame waits: the list reports the item again when it stops. The last
     * argument is not read; every caller passes false.
     */
    public void setFocusView(View parent, View view, float scale, boolean unused) {
        scaleAnimator(view, scale).start();
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        moveFrame(frameRect(view, scale));
    }

    /**
     * Scales view back to 1, then runs listener; a null view just runs listener. If the view is
     * scaled again before the end, listener is not run.
     */
    public void setUnFocusView(View view, final Animator.AnimatorListener listener) {
        Animator animator = view != null ? scaleAnimator(view, 1f) : ValueAnimator.ofFloat(0f, 1f).setDuration(0);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the frame and takes it off every view; the next setFocusView puts it down without
     * flying.
     */
    public void setMainUPViewNULL() {
        if (frameAnimator != null) {
            frameAnimator.cancel();
        }
        if (upRect != null) {
            upRect.setBounds(0, 0, 0, 0);
            mainUpView.invalidate();
        }
    }

    private ObjectAnimator scaleAnimator(View view, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        // A newer scaling of the same view replaces this one.
        animator.setAutoCancel(true);
        animator.setDuration(DURATION);
        return animator;
    }

    /**
     * Bounds of view at the given scale (about its centre), in MainUpView coordinates.
     */
    private RectF frameRect(View view, float scale) {
        int[] host = new int[2];
        int[] parent = new int[2];
        View parentView = (View) view.getParent();
        mainUpView.getLocationInWindow(host);
        parentView.getLocationInWindow(parent);
        float left = parent[0] - host[0] - parentView.getScrollX() + view.getLeft() + view.getTranslationX();
        float top = parent[1] - host[1] - parentView.getScrollY() + view.getTop() + view.getTranslationY();
        float growX = view.getWidth() * (scale - 1) / 2;
        float growY = view.getHeight() * (scale - 1) / 2;
        return new RectF(left - growX, top - growY, left + view.getWidth() + growX, top + view.getHeight() + growY);
    }

    private void moveFrame(RectF target) {
        if (frameAnimator != null) {
            frameAnimator.cancel();
        }
        final Rect from = new Rect(upRect.getBounds());
        final Rect to = new Rect(Math.round(target.left + upRectPadding.left),
                Math.round(target.top + upRectPadding.top),
                Math.round(target.right - upRectPadding.right),
                Math.round(target.bottom - upRectPadding.bottom));
        if (!animEnabled || from.isEmpty()) {
            upRect.setBounds(to);
            mainUpView.invalidate();
            return;
        }
        frameAnimator = ValueAnimator.ofFloat(0f, 1f);
        frameAnimator.setDuration(DURATION);
        frameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                upRect.setBounds(from.left + Math.round((to.left - from.left) * f),
                        from.top + Math.round((to.top - from.top) * f),
                        from.right + Math.round((to.right - from.right) * f),
                        from.bottom + Math.round((to.bottom - from.bottom) * f));
                mainUpView.invalidate();
            }
        });
        frameAnimator.start();
    }

}
