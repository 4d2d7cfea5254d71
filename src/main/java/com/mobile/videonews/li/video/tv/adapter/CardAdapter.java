/*
 * Supplies the card grid. getItemViewType reads each TabInfo's card type, onCreateViewHolder turns
 * that type into one of five card holders or a zero-size placeholder, and binding is left to
 * BaseCardAdapter. getItemCount can report more rows than there are items; the view-type range
 * check and the bind range check together absorb the extra rows.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.LoginOutActivity;
import com.mobile.videonews.li.video.tv.adapter.viewholder.BigCardHolder;
import com.mobile.videonews.li.video.tv.adapter.viewholder.CompactCardHolder;
import com.mobile.videonews.li.video.tv.adapter.viewholder.MiddleCardHolder;
import com.mobile.videonews.li.video.tv.adapter.viewholder.PlaceholderHolder;
import com.mobile.videonews.li.video.tv.adapter.viewholder.RelateCardHolder;
import com.mobile.videonews.li.video.tv.adapter.viewholder.SmallCardHolder;
import com.mobile.videonews.li.video.tv.model.TabInfo;

/**
 * 卡片适配器
 *
 */

public class CardAdapter extends BaseCardAdapter {

    /**
     * Context used to inflate the card layouts and checked in getItemCount to detect the login-out
     * screen.
     */
    private Context context;

    public CardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // The view type is the item's card type: 0 small, 1 middle, 2 big, 3 relate, and 4
        // compact on the small layout. Any other value gets a zero-size placeholder, including -1
        // for an out-of-range position.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.card_small, parent, false);
                holder = new SmallCardHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.card_middle, parent, false);
                holder = new MiddleCardHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.card_big, parent, false);
                holder = new BigCardHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.card_fullscreen_relate, parent, false);
                holder = new RelateCardHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.card_small, parent, false);
                holder = new CompactCardHolder(view);
                break;
            default:
                return PlaceholderHolder.create(parent);
        }
        // Only the five card types reach this point; the placeholder returned above never gets the
        // tag.
        if (view != null) {
            view.setTag(3);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions return -1 instead of reading the list, which keeps getItemCount's
        // fixed count from causing an index error.
        if (position >= 0 && position < getItems().size()) {
            return ((TabInfo) getItems().get(position)).getCardType();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // On the login-out screen the count is fixed at 3, whatever the list holds. With one item,
        // positions 1 and 2 get view type -1, become placeholders, and are skipped by the bind
        // range check. With five items, only the first three show.
        if (context instanceof LoginOutActivity) {
            return 3;
        }
        return getItems().size();
    }

}
