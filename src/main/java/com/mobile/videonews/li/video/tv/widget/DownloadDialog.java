/*
 * Shows an update dialog with a progress bar while a new APK downloads, then hands off to
 * installation. onCreate inflates and scales the views, then creates a DownloadTask from the
 * stored update info and starts it. Progress callbacks move the bar forward. Completion posts
 * message 0x11 to the handler, which closes the dialog and asks UpdatePresenter to prompt the
 * install for the version code. The Cancel button stops the task and closes the dialog. Only the
 * (Context, AppVersionProtocol) constructor sets both fields that onCreate relies on.
 */
package com.mobile.videonews.li.video.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.presenter.UpdatePresenter;
import com.mobile.videonews.li.video.tv.layout.ScreenAdapter;
import com.mobile.videonews.li.video.tv.model.AppVersionProtocol;
import com.mobile.videonews.li.video.tv.widget.download.DownloadTask;

public class DownloadDialog extends Dialog {
    private AppVersionProtocol updateInfo;
    private ProgressBar progressBar;
    private TextView cancelText;
    private TextView titleText;
    private Context context;
    private DownloadTask downloadTask;
    private LinearLayout contentLayout;
    private UpdatePresenter apkInstaller;

    /**
     * DownloadTask calls onComplete from an Rx io thread, so completion is posted here to run
     * dismiss and the install prompt on the thread that built the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0x11 is the only message handled, and it matches the value sent from onComplete
            // below.
            if (msg.what == 0x11) {
                dismiss();
                apkInstaller.promptInstall(updateInfo.getVersionInfo().getVersionCode());
            }

        }
    };

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public DownloadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DownloadDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DownloadDialog(Context context, AppVersionProtocol updateInfo) {
        super(context, R.style.dialog);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Must follow initViews, because the views it scales are looked up there.
        applyLayout();
        downloadTask = new DownloadTask(context, updateInfo);
        downloadTask.setListener(new DownloadTask.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // The bar only moves when the new percent is at least one above the current value.
                // For example, with the bar at 41, a report of 41 or lower is ignored and 42 is
                // applied.
                if (progress - progressBar.getProgress() >= 1) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onComplete(AppVersionProtocol info) {
                handler.sendEmptyMessage(0x11);
            }
        });
        // execute runs doInBackground, which only subscribes the download onto an io thread and
        // returns, so the task itself finishes before the bytes arrive.
        downloadTask.execute();
    }

    private void initViews() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_download, null));
        apkInstaller = new UpdatePresenter(context);
        progressBar = (ProgressBar) findViewById(R.id.dialog_bar);
        cancelText = (TextView) findViewById(R.id.dialog_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(true) marks the task cancelled, and the download loop checks
                // isCancelled() before each 2048-byte read, so writing stops after the current
                // chunk. The bytes already written stay on disk for a later resume.
                downloadTask.cancel(true);
                dismiss();
            }
        });
        titleText = (TextView) findViewById(R.id.dialog_title);
        contentLayout = (LinearLayout) findViewById(R.id.dialog_download_linearLayout);
    }

    private void applyLayout() {
        // Each size, margin and text size is a design value that ScreenAdapter converts for the
        // current screen.
        ScreenAdapter.getInstance().setScaledSize(contentLayout, 442, 250);
        ScreenAdapter.getInstance().setScaledMargins(titleText, 0, 49, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(titleText, 20);
        ScreenAdapter.getInstance().setScaledSize(progressBar, 300, 4);
        ScreenAdapter.getInstance().setScaledMargins(progressBar, 0, 30, 0, 0);
        ScreenAdapter.getInstance().setScaledSize(cancelText, 112, 40);
        ScreenAdapter.getInstance().setScaledMargins(cancelText, 0, 35, 0, 0);
        ScreenAdapter.getInstance().setScaledTextSize(cancelText, 16);
    }

}
