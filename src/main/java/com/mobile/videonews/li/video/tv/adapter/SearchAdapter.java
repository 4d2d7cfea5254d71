/*
 * Feeds plain strings to SearchItemHolder rows built from the search-item layout. Binding, with
 * its range check and caught exceptions, comes from BaseCardAdapter, and each row's text color
 * depends on the holder's adapter position.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.adapter.viewholder.SearchItemHolder;

public class SearchAdapter extends BaseCardAdapter {

    private Context context;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_search, parent, false);
        return new SearchItemHolder(view);
    }

}
