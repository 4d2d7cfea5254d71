/*
 * Settings screen that lets the user pick one of four playback clarity levels, shows the app
 * version, runs an update check on request and shows three QR codes built from configured URLs.
 * initView finds the views and fills clarityTextViews with keys 0 to 3, and setupView uses those
 * fields to attach listeners, create the UpdatePresenter, scale the layout, restore the saved
 * clarity and draw the QR codes, so setupView depends on initView having run. The chosen clarity
 * lives in selectedClarity, which the two inner listener classes share, and each change is written
 * through VideoBitManager at once. The update button asks for storage permission first and runs
 * the check only once that permission is held.
 */
package com.mobile.videonews.li.video.tv.act;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mobile.videonews.li.sdk.act.BaseActivity;
import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.video.store.VideoBitManager;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.presenter.UpdatePresenter;
import com.mobile.videonews.li.video.tv.layout.AppConfig;
import com.mobile.videonews.li.video.tv.layout.PermissionUtil;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.util.AppUtils;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.HashMap;
import java.util.Map;

public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    private Button checkButton;
    private UpdatePresenter updatePresenter;
    private TextView ultraClarityText, hdClarityText, sdClarityText, smoothClarityText, versionValueText, downloadText, weixinText, weiboText, versionTitleText;
    private SimpleDraweeView weixinImage, downloadImage,weiboImage;
    private LinearLayout clarityLayout, versionLayout, urlLayout, downloadLayout, weixinLayout;
    /**
     * Maps a clarity index to its label: 0 ultra, 1 HD, 2 SD, 3 smooth; the same index is stored
     * by VideoBitManager and captured by each clarity listener.
     */
    private Map<Integer, TextView> clarityTextViews = new HashMap<>();
    private ImageView logoImage, dividerLine;
    private TextView defaultClarityText;
    /**
     * Index of the highlighted clarity label; the default 1 is replaced in setupView by the stored
     * value before any listener reads it.
     */
    private int selectedClarity = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request with exactly one result is handled here; any other result goes
        // to the base class alone.
        if (requestCode == PermissionUtil.REQUEST_STORAGE && grantResults.length == 1) {
            // On denial only a toast is shown; the user must press the check button again to
            // repeat the request.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {// 存储权限被拒绝
                AppUtils.showToastById(R.string.permission_storage_start_desc);
            } else {
                // Runs with fromSettings true, so UpdatePresenter does not consult the ignored
                // version and can show a dialog for a version the user chose to skip.
                updatePresenter.checkVersion(true);
            }
        }
    }

    @Override
    public void initIntent(Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_setup);
        checkButton = (Button) findViewById(R.id.btn_check);
        logoImage = (ImageView) findViewById(R.id.setup_logo);
        defaultClarityText = (TextView) findViewById(R.id.setup_defaultText);
        clarityLayout = (LinearLayout) findViewById(R.id.setup_linearClarity);
        ultraClarityText = (TextView) findViewById(R.id.setup_ultraText);
        hdClarityText = (TextView) findViewById(R.id.setup_hdText);
        sdClarityText = (TextView) findViewById(R.id.setup_sdText);
        smoothClarityText = (TextView) findViewById(R.id.setup_smoothText);

        dividerLine = (ImageView) findViewById(R.id.setup_divline);

        versionLayout = (LinearLayout) findViewById(R.id.setup_linearVersion);
        versionValueText = (TextView) findViewById(R.id.setup_version);
        versionValueText.setText(AndroidUtils.getVersionName(this));

        downloadImage = (SimpleDraweeView) findViewById(R.id.setup_downloadImage);
        weixinImage = (SimpleDraweeView) findViewById(R.id.setup_weixinImage);
        weiboImage = (SimpleDraweeView) findViewById(R.id.setup_weiboImage);

        urlLayout = (LinearLayout) findViewById(R.id.setup_urlLinear);
        downloadLayout = (LinearLayout) findViewById(R.id.setup_linearDownload);
        weixinLayout = (LinearLayout) findViewById(R.id.setup_linearWeixin);

        versionTitleText = (TextView) findViewById(R.id.setup_versionText);
        downloadText = (TextView) findViewById(R.id.setup_downloadText);
        weixinText = (TextView) findViewById(R.id.setup_weixinText);
        weiboText = (TextView) findViewById(R.id.setup_weiboText);


        // These four keys are the only entries, so the stored clarity and every listener index
        // must be 0 to 3 for the map lookups to find a view.
        clarityTextViews.put(0, ultraClarityText);
        clarityTextViews.put(1, hdClarityText);
        clarityTextViews.put(2, sdClarityText);
        clarityTextViews.put(3, smoothClarityText);

    }

    @Override
    public void setupView() {

        checkButton.setOnClickListener(this);
        // Text colour follows remote-control focus, since a TV screen has no touch highlight.
        checkButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    checkButton.setTextColor(getResources().getColor(R.color.btn_focus));
                }else{
                    checkButton.setTextColor(getResources().getColor(R.color.btn_nomal));
                }
            }
        });
        // Created here, so onClick and onRequestPermissionsResult can use the presenter only after
        // setupView has run.
        updatePresenter = new UpdatePresenter(this);
        adjustLayout();
        // Restored before the listeners are attached, so the selected label gets its colour
        // directly here rather than from its focus listener.
        restoreClaritySelection();
        // The bound 4 matches the four map keys; each listener keeps its own index to compare with
        // selectedClarity.
        for (int i = 0; i < 4; i++) {

            clarityTextViews.get(i).setOnFocusChangeListener(new OnClarityFocusChangeListener(i));
            clarityTextViews.get(i).setOnClickListener(new OnClarityClickListener(i));
        }
        loadQrCodes();

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {


    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onBackAction() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // Without storage permission the request is started and the check moves to
            // onRequestPermissionsResult; with it the check runs at once with fromSettings true.
            case R.id.btn_check:

                if ( !PermissionUtil.hasStorage(this)){
                    PermissionUtil.requestStorage(this);
                }else{
                    updatePresenter.checkVersion(true);
                }
                break;
        }
    }

    /**
     * Every size, margin, padding and text size goes through ScreenAdapter so the screen scales
     * with the display; the smooth label is the only clarity label with no margin call.
     */
    private void adjustLayout() {

        ScreenAdapter.getInstance().setScaledMargins(logoImage, 0, 29, 64, 0);
        ScreenAdapter.getInstance().setScaledMargins(defaultClarityText, 0, 55, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(defaultClarityText, 20);
        ScreenAdapter.getInstance().setScaledMargins(clarityLayout, 0, 37, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(ultraClarityText, 100, 50);
        ScreenAdapter.getInstance().setScaledMargins(ultraClarityText, 0, 0, 5, 0);
        ScreenAdapter.getInstance().setScaledTextSize(ultraClarityText, 24);
        ScreenAdapter.getInstance().setScaledSize(hdClarityText, 100, 50);
        ScreenAdapter.getInstance().setScaledMargins(hdClarityText, 0, 0, 5, 0);
        ScreenAdapter.getInstance().setScaledTextSize(hdClarityText, 24);
        ScreenAdapter.getInstance().setScaledSize(sdClarityText, 100, 50);
        ScreenAdapter.getInstance().setScaledMargins(sdClarityText, 0, 0, 5, 0);
        ScreenAdapter.getInstance().setScaledTextSize(sdClarityText, 24);
        ScreenAdapter.getInstance().setScaledSize(smoothClarityText, 100, 50);
        ScreenAdapter.getInstance().setScaledTextSize(smoothClarityText, 24);


        ScreenAdapter.getInstance().setScaledTextSize(versionTitleText, 24);
        ScreenAdapter.getInstance().setScaledTextSize(versionValueText, 24);

        ScreenAdapter.getInstance().setScaledSize(dividerLine,-1,2);
        ScreenAdapter.getInstance().setScaledMargins(dividerLine, 67, 82, 67, 0);


        ScreenAdapter.getInstance().setScaledMargins(versionLayout, 0, 60, 0, 0);

        ScreenAdapter.getInstance().setScaledMargins(checkButton,0,30,0,0);
        ScreenAdapter.getInstance().setScaledSize(checkButton,139,44);
        ScreenAdapter.getInstance().setScaledTextSize(checkButton, 20);

        ScreenAdapter.getInstance().setScaledMargins(urlLayout, 0, 46, 0, 0);
        ScreenAdapter.getInstance().setScaledMargins(downloadLayout,0,0,60,0);
        ScreenAdapter.getInstance().setScaledMargins(weixinLayout, 0, 0, 60, 0);

        ScreenAdapter.getInstance().setScaledSize(downloadImage,86,86);
        ScreenAdapter.getInstance().setScaledMargins(downloadImage,0,10,0,0);
        ScreenAdapter.getInstance().setScaledPadding(downloadImage,4,4,4,4);

        ScreenAdapter.getInstance().setScaledSize(weixinImage,86,86);
        ScreenAdapter.getInstance().setScaledMargins(weixinImage,0,10,0,0);
        ScreenAdapter.getInstance().setScaledPadding(weixinImage, 4,4,4,4);

        ScreenAdapter.getInstance().setScaledSize(weiboImage,86,86);
        ScreenAdapter.getInstance().setScaledMargins(weiboImage,0,10,0,0);
        ScreenAdapter.getInstance().setScaledPadding(weiboImage, 4,4,4,4);


        ScreenAdapter.getInstance().setScaledTextSize(downloadText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(weixinText, 16);
        ScreenAdapter.getInstance().setScaledTextSize(weiboText, 16);

    }

    /**
     * Reads the stored clarity, marks that label selected, gives it focus so the remote starts
     * there, and paints it in the select colour.
     */
    private void restoreClaritySelection() {

        selectedClarity = VideoBitManager.getInstance().getVideoBit();
        clarityTextViews.get(selectedClarity).setSelected(true);
        clarityTextViews.get(selectedClarity).requestFocus();
        clarityTextViews.get(selectedClarity).setTextColor(getResources().getColor(R.color.clarity_selectColor));

    }

    /**
     * Encodes each AppConfig URL into a 74 by 74 QR bitmap on the calling thread and loads it into
     * its image view.
     */
    private void loadQrCodes() {
        int qrWidth = 74;
        int qrHeight = 74;
        String downloadUrl = AppConfig.getInstance().getAppDownloadUrl();
        String weixinUrl= AppConfig.getInstance().getWeixinUrl();
        String weiboUrl= AppConfig.getInstance().getWeiboUrl();
        Bitmap downloadMap = EncodingUtils.createQRCode(downloadUrl, qrWidth, qrHeight, null);
        Bitmap weixinMap = EncodingUtils.createQRCode(weixinUrl, qrWidth, qrHeight, null);
        Bitmap weiboMap = EncodingUtils.createQRCode(weiboUrl, qrWidth, qrHeight, null);
        AppUtils.loadBitmap(downloadImage, downloadMap);
        AppUtils.loadBitmap(weixinImage, weixinMap);
        AppUtils.loadBitmap(weiboImage, weiboMap);
    }

    /**
     * Recolours a clarity label as focus enters or leaves, but leaves the selected label alone, so
     * it keeps the select colour whether it has focus or not.
     */
    class OnClarityFocusChangeListener implements View.OnFocusChangeListener {

        private int index;

        public OnClarityFocusChangeListener(int index) {

            this.index = index;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (index != selectedClarity) {
                if (hasFocus) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.clarity_focusColor));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.clarity_nomalColor));
                }
            }

        }
    }

    /**
     * Moves the selection to the clicked label and stores it; clicking the label that is already
     * selected changes nothing.
     */
    class OnClarityClickListener implements View.OnClickListener {

        private int index;

        public OnClarityClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            if (index != selectedClarity) {
                // The old label must be reset before selectedClarity is overwritten, because it is
                // found through that field; for example, with HD (1) selected, clicking smooth (3)
                // turns HD back to the normal colour and unselects it, then marks smooth and
                // stores 3.
                clarityTextViews.get(selectedClarity).setTextColor(getResources().getColor(R.color.clarity_nomalColor));
                clarityTextViews.get(selectedClarity).setSelected(false);
                selectedClarity = index;
                v.setSelected(true);
                VideoBitManager.getInstance().setVideoBit(selectedClarity);
                ((TextView) v).setTextColor(getResources().getColor(R.color.clarity_selectColor));

            }
        }
    }

}
