/*
 * Shows recommended search strings with RecommendHolder and one highlight flag shared by every
 * row. It extends the SDK adapter directly, so its bind has none of BaseCardAdapter's range check
 * or exception catching.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.videonews.li.sdk.adapter.BaseRecyclerAdapter;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.adapter.viewholder.RecommendHolder;

public class SearchRecommendAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Read at each bind. Changing it does not rebind visible rows, so the caller needs a
     * RecyclerView notify call afterwards before the new color shows.
     */
    private boolean highlighted;

    public SearchRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frag_search_recommend, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof RecommendHolder) {
            RecommendHolder recommendHolder = (RecommendHolder) holder;
            // The row view carries its string as a tag, so code holding only the view can read the
            // item back.
            recommendHolder.itemView.setTag(getItem(pos));
            recommendHolder.bindTextHighlighted((String) getItem(pos), highlighted);
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

}
