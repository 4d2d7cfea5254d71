/*
 * Shows a modal confirmation dialog in one of two modes: two text buttons, or one button above a
 * QR code built from the app download address. A constructor stores the title, labels and mode,
 * and `onCreate` builds the views first (`initViews`) and then sizes them for the chosen mode
 * (`applyLayout`). Focus changes recolour the focused button. A click on either button goes to the
 * registered `ButtonListener`, and the dialog then closes.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.layout.AppConfig;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.util.AppUtils;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    private LinearLayout backgroundLayout;
    private LinearLayout selectorsLayout;
    private SimpleDraweeView qrImage;
    private TextView titleText;
    private TextView leftText;
    private TextView rightText;

    private Context context;

    private String title;
    private String leftLabel;
    private String rightLabel;

    private boolean showQrCode = false;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Two-button mode: `showQrCode` keeps its default of false, so `applyLayout` shows both labels
     * and hides the QR image.
     */
    public ConfirmDialog(Context context, String title, String leftLabel, String rightLabel) {
        super(context, R.style.dialog);
        this.context = context;

        this.title = title;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    /**
     * QR mode when `showQrCode` is true: `rightLabel` stays null, and `applyLayout` hides the
     * right button, so only the left label can be chosen.
     */
    public ConfirmDialog(Context context, boolean showQrCode, String title, String leftLabel) {
        super(context, R.style.dialog);
        this.context = context;

        this.title = title;
        this.leftLabel = leftLabel;

        this.showQrCode = showQrCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters, because `applyLayout` sizes the views that `initViews` looks up and
        // may move the focus that `initViews` set.
        initViews();
        applyLayout();
    }

    private void initViews() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_base, null));

        backgroundLayout = (LinearLayout) findViewById(R.id.dialog_linearbackground);
        selectorsLayout = (LinearLayout) findViewById(R.id.dialog_linearselectors);
        titleText = (TextView) findViewById(R.id.dialog_title);
        leftText = (TextView) findViewById(R.id.dialog_leftText);
        leftText.setOnFocusChangeListener(this);
        leftText.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.dialog_rightText);
        rightText.setOnFocusChangeListener(this);
        rightText.setOnClickListener(this);
        // Focus starts on the right button. In QR mode `applyLayout` runs afterwards and moves it
        // to the left button, since the right one becomes GONE.
        rightText.requestFocus();

        titleText.setText(title);
        leftText.setText(leftLabel);
        rightText.setText(rightLabel);

        qrImage = (SimpleDraweeView) findViewById(R.id.draweeView);
    }

    private void applyLayout() {
        // Sizes the title and both buttons the same way in every mode. The branch below then sets
        // the background height, the margins and the visibility for the chosen mode.
        ScreenAdapter.getInstance().setScaledTextSize(titleText, 20);

        ScreenAdapter.getInstance().setScaledSize(leftText, 112, 40);
        ScreenAdapter.getInstance().setScaledTextSize(leftText, 16);

        ScreenAdapter.getInstance().setScaledSize(rightText, 112, 40);
        ScreenAdapter.getInstance().setScaledMargins(rightText, 20, 0, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(rightText, 16);

        if(!showQrCode) {
            ScreenAdapter.getInstance().setScaledSize(backgroundLayout, 442, 250);
            ScreenAdapter.getInstance().setScaledMargins(titleText, 0, 59, 0, 0);
            ScreenAdapter.getInstance().setScaledMargins(selectorsLayout, 0, 57, 0, 0);

            qrImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
        } else {
            // QR mode uses a taller background (376 design units against 250) to make room for the
            // 130×130 code image and its margins.
            ScreenAdapter.getInstance().setScaledSize(backgroundLayout, 442, 376);
            ScreenAdapter.getInstance().setScaledMargins(titleText, 0, 50, 0, 0);

            rightText.setVisibility(View.GONE);

            leftText.requestFocus();

            ScreenAdapter.getInstance().setScaledSize(qrImage, 130, 130);
            ScreenAdapter.getInstance().setScaledPadding(qrImage, 4, 4, 4, 4);
            ScreenAdapter.getInstance().setScaledMargins(qrImage, 0, 20, 0, 30);

            qrImage.setVisibility(View.VISIBLE);
            // Encodes the download URL returned by `AppConfig` into a 74×74 bitmap and loads it
            // into the image view, which is sized separately above.
            AppUtils.loadBitmap(qrImage, EncodingUtils.createQRCode(AppConfig.getInstance().getAppDownloadUrl(), 74, 74, null));
        }
    }

    private ButtonListener listener;

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Calling `show()` only when the dialog is not already showing lets callers trigger it
     * repeatedly without a second show call.
     */
    public void showIfHidden() {
        if (!this.isShowing()) {
            show();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the two buttons register this listener, so the `TextView` cast holds; the focused
        // button gets the selected text colour and the other gets the normal colour.
        if(hasFocus) {
            ((TextView)v).setTextColor(getContext().getResources().getColor(R.color.button_textSelect));
        } else {
            ((TextView)v).setTextColor(getContext().getResources().getColor(R.color.button_textNomal));
        }
    }

    @Override
    public void onClick(View v) {
        // The view id decides which callback runs. With no listener set, the click still falls
        // through to `dismiss()`.
        switch (v.getId()) {
            case R.id.dialog_leftText:
                if(listener != null) {
                    listener.onLeftClick(v);
                }
                break;
            case R.id.dialog_rightText:
                if(listener != null) {
                    listener.onRightClick(v);
                }
                break;
        }
        // Every click on either button closes the dialog after its callback, so callers need not
        // dismiss it themselves.
        dismiss();
    }

    /**
     * `onRightClick` is reached only in two-button mode, because the right button is GONE in QR
     * mode.
     */
    public interface ButtonListener {
        void onLeftClick(View v);
        void onRightClick(View v);
    }


}
