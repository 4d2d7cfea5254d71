/*
 * A single square search key: 48 by 48 scaled units with 28-unit text. bind sets the string and
 * picks its color from the holder's adapter position.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.adapter.holder.BaseRecyclerHolder;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;

public class SearchItemHolder extends BaseRecyclerHolder {

    private TextView textView;

    @Override
    public void bindItem(Object data) {
        bindText((String) data);
    }

    public SearchItemHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_item_view_search);

        ScreenAdapter.getInstance().setScaledSize(textView,48,48);
        ScreenAdapter.getInstance().setScaledTextSize(textView,28);
    }

    public void bindText(String text) {
        textView.setText(text);
        //位置不小于26的项使用灰色文字
        if(getAdapterPosition()>=26){
            textView.setTextColor(Color.parseColor("#C1C1C1"));
        }else{
            textView.setTextColor(Color.parseColor("#FAFAFA"));
        }

    }
}
