/*
 * Downloads an update APK and can resume a partial file. doInBackground reads the saved byte
 * offset and expected total from shared preferences under "already" and "total", then calls
 * download. download names the file from the version code and a persisted timestamp and runs the
 * HTTP transfer on an Rx io thread. The transfer asks for bytes from the saved offset, writes them
 * at that position, reports a percent per chunk, and in finally stores the offset. When the
 * percent reaches 100 it caches a protocol holding the file path and calls onComplete. setListener
 * must run before execute, because the listener is called without a null check.
 */
package com.mobile.videonews.li.video.tv.widget.download;

import android.content.Context;
import android.os.AsyncTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.storage.StorageUtils;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.tv.model.AppVersionProtocol;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadTask extends AsyncTask {
    private AppVersionProtocol updateInfo;
    private ProgressListener listener;
    private Context context;

    public DownloadTask(Context context, AppVersionProtocol updateInfo) {
        super();
        this.context = context;
        this.updateInfo = updateInfo;

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The key names are passed along so the same keys are written back after the transfer.
        download(updateInfo.getVersionInfo().getAddress(), SharedPrefsHelper.getInstance().getLong("already", 0L),
                SharedPrefsHelper.getInstance().getLong("total", 0L), "already", "total");
        return null;
    }

    private void download(final String url, final long startSize, final long totalSize, final String alreadyKey, final String totalKey) {
        String versionCode = updateInfo.getVersionInfo().getVersionCode();
        String dir = StorageUtils.getOfflineApkPath();
        // The stamp is made once and kept, so later runs rebuild the same file name and can resume
        // it. For example, version code "5" with stamp 123 gives "5123.apk".
        long stamp = SharedPrefsHelper.getInstance().getLong("LIVIDEO_NO_FLOW_APK_DOWN_STAMP", 0L);
        if (stamp == 0L) {
            stamp = System.currentTimeMillis();
            SharedPrefsHelper.getInstance().putLong("LIVIDEO_NO_FLOW_APK_DOWN_STAMP", stamp);
        }
        final String filePath = dir + File.separator + versionCode + stamp + ".apk";

        final OkHttpClient client = new OkHttpClient();
        // The source only calls onStart and never emits, so the empty observer receives nothing.
        // Results reach the caller through the listener and the saved preferences.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                BufferedInputStream bis = null;
                InputStream is = null;
                RandomAccessFile apkFile = null;
                long total = 0L;
                long mAlreadySize = 0L;
                try {
                    // Mode "rwd" creates the file if it is absent (length 0) and writes content
                    // straight to the device.
                    apkFile = new RandomAccessFile(filePath, "rwd");
                    long length = apkFile.length();
                    mAlreadySize = startSize;
                    // If the saved offset exceeds what is on disk, resume from the file length
                    // instead. For example, if prefs hold 5000 but the file has 3000 bytes, 3000
                    // is saved and used.
                    if (length < mAlreadySize) {
                        SharedPrefsHelper.getInstance().putLong(alreadyKey, length);
                        mAlreadySize = length;
                    }
                    total = totalSize;
                    // Fetch when the file is empty or the saved total exceeds its length.
                    // Otherwise the file is treated as complete, which includes a non-empty file
                    // with no saved total (0).
                    if (length == 0L || total > length) {
                        Request.Builder builder = new Request.Builder();
                        // "bytes=N-" asks for everything from offset N onward, for example
                        // "bytes=3000-".
                        String rangeSize = "bytes=" + mAlreadySize + "-";
                        Request request = builder.url(url)
                                .header("RANGE", rangeSize)
                                .build();
                        // Seeking first makes new bytes follow those already on disk.
                        apkFile.seek(mAlreadySize);
                        Response response = client.newCall(request).execute();
                        // Any status outside 200–299 throws and is caught below. A 206 partial
                        // response is accepted.
                        if (!(response.code() < 300 && response.code() >= 200)) {
                            throw new Exception("response error");
                        }
                        ResponseBody body = response.body();
                        if (null != body) {
                            // The total is taken from Content-Length only on a fresh start,
                            // because a ranged response's length covers just the remaining bytes.
                            if (mAlreadySize == 0L) {
                                SharedPrefsHelper.getInstance().putLong(totalKey, body.contentLength());
                                total = body.contentLength();
                            }
                            long updateTotal = total / 100;
                            long updateSize = 0;
                            is = body.byteStream();
                            bis = new BufferedInputStream(is);
                            byte[] data = new byte[2048];
                            int len = 0;
                            // Reads 2048-byte chunks until the stream ends or the task is
                            // cancelled.
                            while (!isCancelled() && (len = bis.read(data)) > 0) {
                                apkFile.write(data, 0, len);
                                mAlreadySize += len;
                                updateSize += len;
                                Logger.error("jktag==tool", "mAlreadySize==44==updateSize==" + (float) mAlreadySize / (float) total * 100);
                                // Integer percent of the whole file. For example, 1500 of 3000
                                // bytes gives 50. This is called on the io thread.
                                listener.onProgress((int) ((float) mAlreadySize / (float) total * 100));
                                if (updateSize >= updateTotal) {
                                    updateSize = 0L;
                                }
                            }
                        }
                    } else {
                        // The file on disk is already complete; its length becomes the total
                        SharedPrefsHelper.getInstance().putLong(totalKey, length);
                        total = length;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The offset is saved whether the loop ended, was cancelled or failed, so the
                    // next run resumes from here.
                    SharedPrefsHelper.getInstance().putLong(alreadyKey, mAlreadySize);
                    // The cast truncates, so only a full file yields 100; 2999 of 3000 gives 99.
                    // In the already-complete branch, a saved offset equal to the file length also
                    // gives 100.
                    if ((int) ((float) mAlreadySize / (float) total * 100) == 100) {
                        AppVersionProtocol protocol = new AppVersionProtocol();
                        protocol.setVersionInfo(updateInfo.getVersionInfo());
                        // The APK path travels in the update-tip field of the cached protocol.
                        protocol.setUpdateTip(filePath);
                        ProtocolCache.saveProtocol("LOADING_CONFIG", protocol);
                        listener.onComplete(protocol);
                    }
                    // Streams are closed after onComplete, and each close failure is caught
                    // separately so the rest still close.
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (apkFile != null) {
                        try {
                            apkFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }


    /**
     * onProgress receives a 0–100 percent and onComplete receives the cached protocol. Both are
     * invoked from the io thread.
     */
    public interface ProgressListener {
        void onProgress(int progress);
        void onComplete(AppVersionProtocol info);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
