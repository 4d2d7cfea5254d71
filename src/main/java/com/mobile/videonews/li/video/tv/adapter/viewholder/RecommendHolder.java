/*
 * One recommended-search row. The constructor scales the text size, row size, margins, padding and
 * divider once, and the adapter binds through bindTextHighlighted with its shared highlight flag.
 * bindText, reached through bindItem, sets text only and leaves the color unchanged.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.adapter.holder.BaseRecyclerHolder;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class RecommendHolder extends BaseRecyclerHolder {

    private TextView textView;
    private View divider;

    @Override
    public void bindItem(Object data) {
        bindText((String) data);
    }

    public RecommendHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_item_frag_recommend);
        divider = itemView.findViewById(R.id.view_item_frag_recommend);

        ScreenAdapter.getInstance().setScaledTextSize(textView,24);
        ScreenAdapter.getInstance().setScaledSize(textView,320,40);
        ScreenAdapter.getInstance().setScaledSize(divider,320,1);
        ScreenAdapter.getInstance().setScaledMargins(textView,0,11,0,11);
        ScreenAdapter.getInstance().setScaledPadding(textView,15,0,15,0);
    }

    public void bindText(String text) {
        textView.setText(text);
    }

    public void bindTextHighlighted(String text,boolean highlighted) {
        // Highlighted rows get #C1C1C1 and others #FAFAFA; both branches set a color so recycled
        // rows do not keep their previous state.
        if(highlighted){
            textView.setTextColor(Color.parseColor("#C1C1C1"));
        }else{
            textView.setTextColor(Color.parseColor("#FAFAFA"));
        }
        textView.setText(text);
    }
}
