package com.mobile.videonews.li.sdk.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder base: the adapter hands each holder its item through bindItem.
 */
public abstract class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(Object data);

}
