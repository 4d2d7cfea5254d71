/*
 * Scales layout sizes, margins, padding and text from a 1280x720 design to the real screen.
 * getInstance reads the screen size once and derives a horizontal and a vertical factor. These are
 * held in static fields that every instance method reads, and setScreenSize recomputes them. Sizes
 * and text use the smaller factor so shapes keep their proportions, margins and padding scale each
 * axis on its own, and the designHeight methods scale by a given design height over 720 instead of
 * the screen.
 */
package com.mobile.videonews.li.video.tv.layout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.activity.ScreenUtil;

public class ScreenAdapter {

    private static ScreenAdapter instance;
    private static float verticalScale = 1F; //1280x720，720对应的系数
    private static float horizontalScale = 1F;//1280x720，1280对应的系数
    private static int screenWidth;
    private static int screenHeight;

    private static final int DESIGN_WIDTH = 1280; //设计宽度
    private static final int DESIGN_HEIGHT = 720; //设计高度

    public static synchronized ScreenAdapter getInstance() {
        if (instance == null) {
            instance = new ScreenAdapter();
            screenWidth = ScreenUtil.getScreenWidth();
            screenHeight = ScreenUtil.getScreenHeight();
            // Example: a 1920x1080 screen gives 1.5 for both, while 1920x1200 gives about 1.667
            // vertical and 1.5 horizontal.
            verticalScale = (float) screenHeight / (float) DESIGN_HEIGHT;
            horizontalScale = (float) screenWidth / (float) DESIGN_WIDTH;
        }
        return instance;
    }

    public boolean isFocused(View view) {
        return view != null && view.hasFocus();
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;

        // The factors are static, so the new values apply to every later call from any caller.
        verticalScale = (float) screenHeight / (float) DESIGN_HEIGHT;
        horizontalScale = (float) screenWidth / (float) DESIGN_WIDTH;
    }

    public void setScaledSize(View view, int width, int height) {
        if (view != null) {

            // The smaller factor keeps the view's shape: on 1920x1200 the scale is 1.5, so 200x100
            // becomes 300x150.
            float scale = verticalScale < horizontalScale ? verticalScale : horizontalScale;

            // Negative values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through
            // unscaled; the int cast drops fractions.
            width = (width < 0) ? width : (int) (width * scale);
            height = (height < 0) ? height : (int) (height * scale);
            LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * 直接设置宽高，不做缩放
     *
     * @param view
     * @param width  要设置的宽度
     * @param height 要设置的高度
     */
    public void setExactSize(View view, int width, int height) {
        // Zero in either dimension leaves the layout params untouched.
        if (view != null && (width != 0 && height != 0)) {
            LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * 根据给定图片的设计分辨率适配到当前设备分辨率
     *
     * @param view
     * @param width
     * @param height
     * @param designHeight
     */
    public void setSizeByDesignHeight(View view, int width, int height, int designHeight) {
        // Screen size plays no part here: designHeight 1080 gives 1.5, so 100x40 becomes 150x60 on
        // any device. The view must not be null.
        float scale = (float) designHeight / (float) DESIGN_HEIGHT;
        LayoutParams params = view.getLayoutParams();
        // A MATCH_PARENT width is kept, while the height is always scaled.
        if (params.width != LayoutParams.MATCH_PARENT) {
            params.width = (int) (width * scale);
        }
        params.height = (int) (height * scale);
        view.setLayoutParams(params);
    }

    public void setScaledMargins(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // The view's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            // Left and right follow the width factor, top and bottom the height factor, so on
            // 1920x1200 a margin of 10 becomes 15 sideways and 16 vertically.
            left = (int) (left * horizontalScale);
            right = (int) (right * horizontalScale);
            top = (int) (top * verticalScale);
            bottom = (int) (bottom * verticalScale);
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * 直接设置边距，不做缩放
     *
     * @param view
     * @param left   边距--left
     * @param top    边距--top
     * @param right  边距--right
     * @param bottom 边距--bottom
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * 根据给定图片的设计分辨率适配上下边距到当前设备分辨率，左右边距置为0
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param designHeight
     */
    public void setScaledVerticalMargins(View view, int left, int top, int right, int bottom, int designHeight) {
        if (view != null) {
            float scale = (float) designHeight / (float) DESIGN_HEIGHT;
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            top = (int) (top * scale);
            bottom = (int) (bottom * scale);
            // Left and right margins are always set to 0, and the left and right arguments are not
            // used.
            params.setMargins(0, top, 0, bottom);
            view.setLayoutParams(params);
        }
    }

    public void scaleMargins(View view) {
        if (view != null) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            // Multiplies the margins already on the view, so each call scales them again: at 1.5,
            // 10 becomes 15, then 22 on a second call.
            params.leftMargin = (int) (params.leftMargin * horizontalScale);
            params.rightMargin = (int) (params.rightMargin * horizontalScale);
            params.topMargin = (int) (params.topMargin * verticalScale);
            params.bottomMargin = (int) (params.bottomMargin * verticalScale);
            view.setLayoutParams(params);
        }
    }

    public void setScaledPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            left = (int) (left * horizontalScale);
            right = (int) (right * horizontalScale);
            top = (int) (top * verticalScale);
            bottom = (int) (bottom * verticalScale);
            view.setPadding(left, top, right, bottom);
        }
    }

    public void resetMarginsAndSize(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Size is set first, then the margins through a second cast of the same params, which
            // must be MarginLayoutParams.
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
            ViewGroup.MarginLayoutParams vmlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            vmlp.leftMargin = 0;
            vmlp.rightMargin = 0;
            vmlp.topMargin = 0;
            vmlp.bottomMargin = 0;
            view.setLayoutParams(vmlp);
        }
    }

    /**
     * 调整文本尺寸
     *
     * @param textView
     * @param textSizePx
     */
    public void setScaledTextSize(TextView textView, int textSizePx) {

        if (textView != null && textSizePx > 0) {
            // Uses the smaller factor and sets the size in pixels; 24px on 1920x1200 gives 36.
            int fixSize = verticalScale > horizontalScale ? (int) (textSizePx * horizontalScale) : (int) (textSizePx * verticalScale);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fixSize);
        }
    }

    public void setScaledMaxWidth(TextView textView, int maxWidth) {
        if (textView != null && maxWidth > 0) {
            // Only the width factor applies, because a maximum width is horizontal.
            int fixSize = (int) (maxWidth * horizontalScale);
            textView.setMaxWidth(fixSize);
        }
    }

    public boolean isFullScreen(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Compares against the live screen size from ScreenUtil rather than the cached fields,
            // and both dimensions must match exactly.
            if (params.width == ScreenUtil.getScreenWidth() && params.height == ScreenUtil.getScreenHeight()) {
                return true;
            }
        }
        return false;
    }

    public float scaleHeight(int height) {
        return height * verticalScale;
    }

    public float scaleWidth(int width) {
        return width * horizontalScale;
    }

    /**
     * 设置view（包括viewGroup）的可见性状态，如果view为（ViewGroup）则递归其每个子view（包含子ViewGroup）
     *
     * @param view       要设置的view
     * @param visibility Visibility
     */
    public void setVisibilityRecursive(View view, int visibility) {
        if (view != null) {
            // A ViewGroup with children is always set and then each child is recursed into. A leaf
            // or an empty group is set only when its visibility differs.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                //需要递归每个view
                view.setVisibility(visibility);
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    setVisibilityRecursive(((ViewGroup) view).getChildAt(i), visibility);
                }
            } else {
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
        }
    }
}
