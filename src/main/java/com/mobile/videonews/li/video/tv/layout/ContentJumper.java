/*
 * Opens the detail screen for a list item when the item qualifies, otherwise shows a notice
 * dialog, and tells the caller whether navigation happened.
 */
package com.mobile.videonews.li.video.tv.layout;

import android.app.Activity;
import android.content.Intent;

import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.tv.act.DetailActivity;
import com.mobile.videonews.li.video.tv.widget.ConfirmDialog;
import com.mobile.videonews.li.video.util.AppUtils;

public class ContentJumper {

    public static boolean jumpToDetail(Activity activity, ListContInfo detailInfo) {
        boolean flag = false;
        // The do-while(false) lets each check break out to the single return with flag still
        // false.
        do {
            if (null == detailInfo) {
                break;
            }
            // Navigation goes ahead only when forword type is "1", the VR flag is not "1" and live
            // status is an empty string. Any other combination shows the dialog and returns false.
            if (!("1".equals(detailInfo.getForwordType()) && !("1".equals(detailInfo.getIsVr())) && "".equals(detailInfo.getLiveStatus()))) {
                new ConfirmDialog(activity, true, AppUtils.getString(R.string.content_tips), AppUtils.getString(R.string.know)).showIfHidden();
                break;
            }

            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("contId", detailInfo.getContId());
            activity.startActivity(intent);
            flag = true;
        } while (false);
        return flag;
    }
}
