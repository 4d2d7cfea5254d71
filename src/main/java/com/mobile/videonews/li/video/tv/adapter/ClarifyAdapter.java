/*
 * Lists the video's quality options, using one holder type from the clarify item layout for every
 * row. getSelectedPosition finds the row whose VideoUrl is locked, the same flag ClarifyItemHolder
 * uses to pick the selected text color.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.adapter.viewholder.ClarifyItemHolder;
import com.mobile.videonews.li.video.tv.player.model.VideoUrl;

/**
 * 清晰度设置
 */
public class ClarifyAdapter extends BaseCardAdapter {

    private Context context;

    public ClarifyAdapter(Context context) {
        this.context = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clarify, parent, false);
        return new ClarifyItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }



    /**
     * 获取选中的清晰度位置，没有则返回-1
     */
    public int getSelectedPosition() {
        // Returns only the first locked index and ignores any later ones; an empty list gives -1.
        for (int i = 0; i < getItems().size(); i++) {
            if (((VideoUrl) getItems().get(i)).isLocked()) {
                return i;
            }
        }
        return -1;
    }
}
