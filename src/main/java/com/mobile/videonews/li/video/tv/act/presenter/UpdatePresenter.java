/*
 * Fetches the loading config, compares its version code with the installed one and then shows a
 * toast, an update dialog or an install prompt for an already-downloaded package. The kind of
 * context changes the side effects: a MainActivity also stores the config info, and only a
 * SetUpActivity gets the up-to-date toast. checkUpdate runs the automatic check, which honours the
 * version the user chose to skip, while checkVersion(true) ignores that choice. The left button of
 * either dialog writes VERSION_IGNORE, and the right button of the update dialog opens a
 * DownloadDialog.
 */
package com.mobile.videonews.li.video.tv.act.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.loading.LoadingProtocol;
import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.MainActivity;
import com.mobile.videonews.li.video.tv.act.SetUpActivity;
import com.mobile.videonews.li.video.tv.layout.PermissionUtil;
import com.mobile.videonews.li.video.tv.model.AppVersionProtocol;
import com.mobile.videonews.li.video.tv.widget.ConfirmDialog;
import com.mobile.videonews.li.video.tv.widget.DownloadDialog;
import com.mobile.videonews.li.video.util.AppUtils;

public class UpdatePresenter {

    private Context context;

    public UpdatePresenter(Context context) {
        this.context = context;
    }

    /**
     * The automatic path: passes false, so a version saved under VERSION_IGNORE produces no
     * dialog.
     */
    public void checkUpdate() {
        checkVersion(false);
    }

    public void checkVersion(final boolean fromSettings) {
        ApiRequests.createLoadingRequest(new TypedCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                AppVersionProtocol remoteProtocol = new AppVersionProtocol();
                remoteProtocol.setVersionInfo(((LoadingProtocol) obj).getVersionInfo());

                // The remote code must be numeric; otherwise parseInt throws here before any
                // branch runs.
                int remoteVersion = Integer.parseInt(((LoadingProtocol) obj).getVersionInfo().getVersionCode());
                int localVersion = AndroidUtils.getVersionCode(context);

                // The cached copy is read before the comparison and decides below whether to offer
                // a download or an install.
                AppVersionProtocol cacheProtocol = ((AppVersionProtocol) ProtocolCache
                        .loadProtocol("LOADING_CONFIG", AppVersionProtocol.class));

                // Stored before the version comparison, so the config info is saved even when the
                // check returns early for an ignored version.
                if (context instanceof MainActivity) {
                    ProtocolCache.saveLogProtocol("CONFIG_INFO", ((LoadingProtocol) obj).getConfigInfo());
                }

                // When the app is current, the cache is filled only if it is empty; an existing
                // cached entry is kept as it is.
                if (localVersion >= remoteVersion) {
                    if (cacheProtocol == null || cacheProtocol.getVersionInfo() == null) {
                        ProtocolCache.saveProtocol("LOADING_CONFIG", remoteProtocol);
                    }
                    if (context instanceof SetUpActivity) {
                        AppUtils.showToastById(R.string.version_new);
                    }

                } else if (localVersion < remoteVersion) {
                    // The ignore setting applies only to the automatic check; for example, with
                    // "120" ignored a remote "120" ends here while a remote "121" goes on to the
                    // dialogs.
                    if (!fromSettings) {
                        String configVersion = SharedPrefsHelper.getInstance().getString("VERSION_IGNORE", "");
                        // VERSION_IGNORE holds the code saved by the left button of either dialog.
                        // A match ends the check; the config info is already stored above.
                        if (configVersion.equals(
                                remoteProtocol.getVersionInfo().getVersionCode())) {
                            return;
                        }
                    }

                    // With no cached version code, the download dialog is offered.
                    if (cacheProtocol == null || cacheProtocol.getVersionInfo() == null || TextUtils.isEmpty(cacheProtocol.getVersionInfo().getVersionCode())) {
                        showUpdateDialog(remoteProtocol);
                    } else {
                        // With remote 121: a cached 120 leads to the update dialog, while a cached
                        // 121 or higher leads to the install prompt if isApkFileIntact accepts the
                        // cached update tip, and to the update dialog if not.
                        int cacheVersion = Integer
                                .parseInt(cacheProtocol.getVersionInfo().getVersionCode());
                        if (cacheVersion < remoteVersion) {
                            showUpdateDialog(remoteProtocol);
                        } else {
                            if (AppUtils.isApkFileIntact(cacheProtocol.getUpdateTip())) {
                                promptInstall(cacheProtocol.getVersionInfo().getVersionCode());
                            } else {
                                showUpdateDialog(remoteProtocol);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    /**
     * Opens the download dialog for the given version; the download itself is handled by
     * DownloadDialog.
     */
    private void showDownloadDialog(final AppVersionProtocol protocol) {
        new DownloadDialog(context, protocol).show();
    }

    /**
     * Shows nothing without storage permission; otherwise "later" saves versionCode as ignored and
     * "install" passes it to AppUtils.installApk.
     */
    public void promptInstall(final String versionCode) {
        if (PermissionUtil.hasStorage(context)) {
            ConfirmDialog dialog = new ConfirmDialog(context,
                    AppUtils.getString(R.string.title_download_done),
                    AppUtils.getString(R.string.say_it_later), AppUtils.getString(R.string.install_now));
            dialog.setListener(new ConfirmDialog.ButtonListener() {
                @Override
                public void onLeftClick(View v) {
                    SharedPrefsHelper.getInstance().putString("VERSION_IGNORE",
                            versionCode);
                }

                @Override
                public void onRightClick(View v) {
                    AppUtils.installApk(versionCode, context);
                }
            });
            dialog.show();
        }
    }

    /**
     * "No remind" saves this version code as ignored, so later automatic checks skip it; "update
     * now" opens the download dialog.
     */
    public void showUpdateDialog(final AppVersionProtocol protocol) {
        ConfirmDialog dialog = new ConfirmDialog(context,
                AppUtils.getString(R.string.title_download_find),
                AppUtils.getString(R.string.no_remind),
                AppUtils.getString(R.string.update_now));
        dialog.setListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftClick(View v) {
                SharedPrefsHelper.getInstance().putString("VERSION_IGNORE",
                        protocol.getVersionInfo().getVersionCode());
            }

            @Override
            public void onRightClick(View v) {
                showDownloadDialog(protocol);
            }
        });
        dialog.show();
    }
}
