/*
 * Both constructors pass straight to GridLayoutManager and add no behaviour, so the grid lays out
 * exactly as the platform class does with the given span count.
 */
package com.mobile.videonews.li.video.tv.frame.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager of the RecyclerViewTV lists.
 */
public class GridLayoutManagerTV extends GridLayoutManager {

    public GridLayoutManagerTV(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * The two-argument form gives a vertical, non-reversed grid; this one lets the caller pick
     * orientation and reverse order.
     */
    public GridLayoutManagerTV(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

}
