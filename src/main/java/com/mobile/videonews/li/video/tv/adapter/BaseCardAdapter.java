/*
 * Shared binding for the card adapters: each in-range position hands its item to the holder's
 * bindItem. Any exception from the cast or from the bind is caught and printed.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.support.v7.widget.RecyclerView;

import com.mobile.videonews.li.sdk.adapter.BaseRecyclerAdapter;
import com.mobile.videonews.li.sdk.adapter.holder.BaseRecyclerHolder;

/**
 * 自定义的Adapter基类
 *
 */

public abstract class BaseCardAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && position >= 0 && position < getItems().size()) {
            // A PlaceholderHolder is not a BaseRecyclerHolder, so binding one fails the cast and
            // ends in the catch.
            try {
                ((BaseRecyclerHolder) holder).bindItem(getItem(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
