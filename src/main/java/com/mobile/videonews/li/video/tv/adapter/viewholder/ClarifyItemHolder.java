/*
 * Row for one quality option. The constructor scales its spacing and text once. bind colors the
 * text by the VideoUrl's locked flag and maps the url code to a quality label.
 */
package com.mobile.videonews.li.video.tv.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.videonews.li.sdk.adapter.holder.BaseRecyclerHolder;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.player.model.VideoUrl;

/**
 * 清晰度的holder
 */
public class ClarifyItemHolder extends BaseRecyclerHolder {
    private TextView textView;
    private LinearLayout container;

    public ClarifyItemHolder(View itemView) {
        super(itemView);
        textView=(TextView)itemView.findViewById(R.id.li_media_clarify_itemText);
        container=(LinearLayout)itemView.findViewById(R.id.li_media_clarify_linear);
        ScreenAdapter.getInstance().setScaledMargins(container,0,20,0,0);
        ScreenAdapter.getInstance().setScaledTextSize(textView,24);
        ScreenAdapter.getInstance().setScaledSize(textView,162,56);
    }

    @Override
    public void bindItem(Object data) {
        bind((VideoUrl) data);
    }

    /**
     * 绑定
     */
    public void bind(VideoUrl data) {
        // The color is set on both branches because holders are recycled and would otherwise keep
        // the last row's color.
        if (data.isLocked()) {
            textView.setTextColor(itemView.getResources().getColor(R.color.li_media_clarify_textSelect));
        } else {
            textView.setTextColor(itemView.getResources().getColor(R.color.li_media_clarify_text));
        }
        // A null url throws from the string switch; BaseCardAdapter catches it after the color has
        // been set.
        switch (data.getUrl()) {
            // Two codes share the ultra label, so "fhd" and "src" rows read the same.
            case "fhd":
            case "src":
                textView.setText(itemView.getResources().getString(R.string.setup_ultraText));
                break;
            case "hd":
                textView.setText(itemView.getResources().getString(R.string.setup_hdText));
                break;
            case "sd":
                textView.setText(itemView.getResources().getString(R.string.setup_sdText));
                break;
            case "ld":
                textView.setText(itemView.getResources().getString(R.string.setup_smoothText));
                break;
            // Any other code sets no text, so the view keeps whatever it last showed.
            default:
                break;
        }
    }
}
