/*
 * Stores the display size and density once through init, then gives them out statically, converts
 * dp to pixels and builds an edge shake animation. Before init the sizes are 0 and density is 1,
 * so dpToPx returns dp unchanged.
 */
package com.mobile.videonews.li.sdk.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸与密度
 */
public class ScreenUtil {

    private static int screenWidth;
    private static int screenHeight;
    private static float density = 1f;

    /**
     * Caches the real display size and density. In landscape the larger side is the width.
     */
    public static void init(Context context, WindowManager windowManager, boolean landscape) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars, so the sizes cover the whole display.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        density = metrics.density;
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The two sides are swapped when the measured shape does not match the requested
        // orientation. With landscape true and a reading of 1080x1920, width becomes 1920 and
        // height 1080.
        if (landscape == width < height) {
            screenWidth = height;
            screenHeight = width;
        } else {
            screenWidth = width;
            screenHeight = height;
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int dpToPx(int dp) {
        // For example, 6 dp at density 2.75 is 16.5, which rounds to 17 px.
        return Math.round(dp * density);
    }

    /**
     * A short horizontal shake, played when focus hits the edge of a row.
     */
    public static Animator createEdgeAnimator(View view) {
        float d = dpToPx(6);
        // The view moves right, left, right and then back to 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, d, -d, d, 0);
        animator.setDuration(300);
        return animator;
    }
}
