/*
 * Zero-size row for view types no card handles. create inflates the clarify item layout with the
 * parent's context, and the private constructor shrinks the row to 0 by 0 so it takes no space.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.util.ViewUtils;

/**
 * 空的Holder
 *
 */

public class PlaceholderHolder extends RecyclerView.ViewHolder {
    public static PlaceholderHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clarify, parent, false);
        return new PlaceholderHolder(view);
    }

    private PlaceholderHolder(View itemView) {
        super(itemView);
        ViewUtils.setViewSize(itemView, 0, 0);
    }
}
