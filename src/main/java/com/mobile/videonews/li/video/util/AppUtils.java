/*
 * Static helpers for the app's UI and data layers: parsing and formatting counts, reading
 * resources and showing toasts through the application singleton, validating and cleaning text,
 * shaping URLs and file names, checking user state from the logged-in user info or
 * SharedPrefsHelper, loading images with Fresco, and installing a downloaded APK. Most methods
 * stand alone. The links between them are loadImage delegating to loadImageWithListener and then
 * buildController, installApk checking isApkFileIntact first, and the count helpers building on
 * parseIntOrZero. The resource, toast and preference helpers assume LiVideoApplication has already
 * been created.
 */
package com.mobile.videonews.li.video.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.sdk.activity.ScreenUtil;
import com.mobile.videonews.li.sdk.callback.TypedCallback;
import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.R;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.net.http.api.ApiRequests;
import com.mobile.videonews.li.video.net.http.protocol.login.LoginProtocol;
import com.mobile.videonews.li.video.storage.StorageUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * 将int或者null字符串解析成int
     */
    public static int parseIntOrZero(String intString) {
        // null and "" both give 0. Any other non-numeric text, such as "12a", makes
        // Integer.parseInt throw NumberFormatException, which callers like addCount catch.
        if (TextUtils.isEmpty(intString)) {
            return 0;
        }
        return Integer.parseInt(intString);
    }


    /**
     * 点赞数、转发数增减数
     */
    public static String addCount(String intString,int cont){
        String data;
        try {
            // A NumberFormatException from non-numeric input lands in the catch below, which
            // returns the input unchanged.
            int old = parseIntOrZero(intString);
            // Totals of 10000 or more are shown in units of 万 using integer division, so 9998 plus
            // 3 gives 10001 and "1万", and 15999 also gives "1万". Smaller totals stay plain digits.
            if (old + cont >= 10000) {
                data = (old + cont) / 10000 + "万";
            } else {
                data = (old + cont) + "";
            }

            return data;
        }catch (Exception e){
            return intString;
        }
    }

    /**
     * 点赞数、转发数增减数
     */
    public static String addToString(String intString,int cont){

        try{
            int old = parseIntOrZero(intString);
            // Same arithmetic as addCount but never abbreviated, so "9999" plus 2 gives "10001".
            return String.valueOf(old + cont);
        }catch (Exception e){

            return intString;
        }
    }

    public static int getColor(int id) {
        return LiVideoApplication.getInstance().getResources().getColor(id);
    }

    /**
     * 获取字符串资源
     */
    public static String getString(int id) {
        return LiVideoApplication.getInstance().getResources().getString(id);
    }

    public static float getDimension(int id) {
        return LiVideoApplication.getInstance().getResources().getDimension(id);
    }

    public static void openUrl(Context context, String url, boolean newTask) {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        // Callers passing a non-Activity context need newTask true, because the platform requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from outside an Activity.
        if (newTask) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    public static void showToast(String infoStr) {
        // Uses the application context, so the toast does not depend on any activity still being
        // alive.
        Toast.makeText(LiVideoApplication.getInstance(), infoStr, Toast.LENGTH_SHORT).show();
    }

    public static void showToastById(int rsId) {
        showToast(LiVideoApplication.getInstance().getResources().getString(rsId));
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(File file) {
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断指定绝对路径的文件是否存在
     */
    public static boolean isFilePathExists(String strFile) {
        // null or "" short-circuits to false without building a File.
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        return fileExists(new File(strFile));
    }

    /**
     * 检测电话号码格式
     */
    public static boolean isPhoneNumber(String number) {
        // Accepts exactly 11 ASCII digits beginning with 1. A null number makes matcher throw
        // NullPointerException.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(number);
        return m.matches();
    }


    /**
     * 检测用户名格式
     */
    public static boolean isValidUsername(String name) {
        // Allows only 6 to 20 ASCII letters or digits, so "abc_123" fails on the underscore and
        // "abc12" fails on length.
        Pattern p = Pattern.compile("^[0-9A-Za-z]{6,20}$");
        Matcher m = p.matcher(name);
        return m.matches();
    }

    public static String removeEmoji(String emoji) {
        // Null or empty input yields "" rather than null. The first two alternatives of the
        // pattern match a high surrogate followed by a low surrogate in a range, so characters
        // outside the Basic Multilingual Plane are removed as whole pairs. The third alternative
        // removes single characters from one block.
        if (TextUtils.isEmpty(emoji)) {
            return "";
        }

        //将emoji表情替换成空串
        return emoji.replaceAll(
                "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
                "");
    }

    public static String removeWhitespace(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // The \s* alternative can match empty text but still consumes every whitespace run, so "a
        // b\n c" becomes "abc".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(input);
        return m.replaceAll("");
    }

    public static String removeEmojiNoCheck(String emoji) {
        // Uses the same ranges as removeEmoji, written as Java escapes so the regex receives the
        // actual characters. There is no empty check, so a null argument throws
        // NullPointerException.
        return emoji.replaceAll(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                "");
    }

    public static String appendStParam(String url, int element) {
        // Appends st with "&" when the URL already has a query and with "?" otherwise. For
        // example, "v?id=1" with 2 gives "v?id=1&st=2", and "v" gives "v?st=2". A null URL gives
        // "".
        if (null != url && url.contains("?")) {
            return url + "&st=" + element;
        } else if (null != url && !url.contains("?")) {
            return url + "?st=" + element;
        } else {
            return "";
        }
    }


    public static String buildShortFileName(String path) {
        // Keeps the last path segment, then the text before its first dot and after its last dot.
        // So "/a/b/clip.part.mp4" yields "clip" and "mp4". The stem goes through
        // truncateByteLength with a limit of 28 before the extension is re-attached.
        String[] parts = path.split("\\/");
        String fileName = parts[parts.length - 1];
        String[] prfixAndSuffix = fileName.split("\\.");
        String prfix = prfixAndSuffix[0];
        prfix = AndroidUtils.truncateByteLength(prfix, 28, false);
        return prfix + "." + prfixAndSuffix[prfixAndSuffix.length - 1];
    }


    public static String formatColonPart(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Only the first two colon-separated parts are used: "3:25" becomes 3'25'', "3" stays "3",
        // and "1:2:3" becomes 1'2''.
        String[] split = content.split(":");
        String updateTime = split[0];
        if (split.length > 1) {
            updateTime += "'";
            try {
                updateTime += split[1] + "''";
            } catch (Exception e) {
            }
        }
        return updateTime;
    }

    public static void refreshUserInfo(final TypedCallback callback) {
        // When nobody is logged in, no request is made and the callback is never called.
        if (LiVideoApplication.getLiVideoApplication().isLoggedIn()) {
            ApiRequests.createUserInfoRequest(new TypedCallback<LoginProtocol>() {
                @Override
                public void onStart() {
                }

                // On success the fresh user info is stored on the application before the caller's
                // callback runs, so the callback can read the updated state. A null callback still
                // gets the info saved. onStart is not forwarded.
                @Override
                public void onSuccess(LoginProtocol loginProtocol) {
                    // 保存用户信息

                    LiVideoApplication.getLiVideoApplication().setUserInfo(loginProtocol.getUserInfo());
                    if (null != callback) {
                        callback.onSuccess(loginProtocol);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (null != callback) {
                        callback.onFailure(code, msg);
                    }
                }
            });
        }
    }

    public static String getStringFormat(int id, Object... params) {
        return LiVideoApplication.getInstance().getResources().getString(id, params);
    }

    public static String getMetaDataString(Context context, String key) {
        String meta = "";
        try {
            // Queries the application's PackageManager using the caller context's package name.
            // Any failure, including an absent meta-data bundle, is printed and leaves "". A key
            // missing from the bundle makes getString return null.
            PackageManager pm = LiVideoApplication.getLiVideoApplication().getPackageManager();
            PackageItemInfo info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            meta = info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meta;
    }

    public static boolean isInterestSet() {
        // The logged-in user's server flag "1" wins. The LOCAL_SET_INTEREST preference is
        // consulted only when there is no user info, and it defaults to false.
        if (null != LiVideoApplication.getLiVideoApplication().getUserInfo()) {
            if ("1".equals(LiVideoApplication.getLiVideoApplication().getUserInfo().getIsSetInterest())) {
                return true;
            }
        } else {
            if (SharedPrefsHelper.getInstance().getBoolean("LOCAL_SET_INTEREST", false)) {
                return true;
            }
        }
        return false;
    }

    public static int randomInRange(int min, int max) {
        Random r = new Random();
        // nextInt(max) yields 0 to max-1, which is reduced modulo the range width and shifted by
        // min. With min 1 and max 10, that is 0..9 mod 10 plus 1, giving 1..10. max must be
        // positive or nextInt throws IllegalArgumentException.
        return r.nextInt(max) % (max - min + 1) + min;
    }



    /**
     * 返回一个定长的随机字符串(只包含小写字母、数字)
     *
     * @param length 随机字符串长度
     * @return 随机字符串
     */
    public static String randomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // Each of the length positions picks uniformly from the 36 lowercase letters and digits. A
        // length of 0 or less returns "".
        for (int i = 0; i < length; i++) {
            sb.append(str.charAt(random.nextInt(str.length())));
        }
        return sb.toString();
    }

    public static boolean isHomeTypeDefault() {
        String appHomeType = SharedPrefsHelper.getInstance().getString("APP_ACTIVE_HOME_TYPE", "0");
        String userHomeType = SharedPrefsHelper.getInstance().getString("APP_USER_HOME_TYPE", "");
        // A stored user choice overrides the app-level setting. With neither stored, the app
        // default "0" makes this true.
        String homeType = TextUtils.isEmpty(userHomeType) ? appHomeType : userHomeType;
        return homeType.equals("0");
    }

    /**
     * 根据Tag名称设置对应样式
     */
    public static void setTagView(TextView textView, String text) {
        // A null view is a no-op. Empty text hides the view with GONE, which also removes its
        // space from the layout.
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            // "VR" is matched literally, while the other tags are compared against string
            // resources. Text matching none of them gets the same yellow style as the yuanchuang,
            // tuijian and remen group.
            if (text.equals("VR")) {
                textView.setBackgroundResource(R.drawable.li_sole_red_bg);
                textView.setTextColor(getColor(R.color.li_sole_red));
            } else if (text.equals(getString(R.string.ad))) {
                textView.setBackgroundResource(R.drawable.li_sole_gray_bg);
                textView.setTextColor(getColor(R.color.li_sole_gray));
            } else if (text.equals(getString(R.string.dujia))
                    || text.equals(getString(R.string.shoufa))
                    || text.equals(getString(R.string.shoubo))
                    || text.equals(getString(R.string.dubo))) {
                textView.setBackgroundResource(R.drawable.li_sole_blue_bg);
                textView.setTextColor(getColor(R.color.li_sole_blue));
            } else if (text.equals(getString(R.string.yuanchuang))
                    || text.equals(getString(R.string.tuijian))
                    || text.equals(getString(R.string.remen))) {
                textView.setBackgroundResource(R.drawable.li_sole_yellow_bg);
                textView.setTextColor(getColor(R.color.li_sole_yellow));
            } else {
                textView.setBackgroundResource(R.drawable.li_sole_yellow_bg);
                textView.setTextColor(getColor(R.color.li_sole_yellow));
            }
        }
    }

    /**
     * 这是封装过的，如果要设置回调请使用下面的loadImageWithListener方法
     */
    public static void loadImage(SimpleDraweeView draweeView, String imgUrl) {
        loadImageWithListener(draweeView, imgUrl, null);
    }

    public static void loadImageWithListener(SimpleDraweeView draweeView, String imgUrl,
                                             ControllerListener listener) {
        // The hierarchy is reconfigured on every call: a rounded gray background, the image
        // stretched with FIT_XY, the default card icon centered for both loading and failure, and
        // 4dp corners converted to pixels by ScreenUtil.dpToPx.
        GenericDraweeHierarchy hierarchy=draweeView.getHierarchy();
        draweeView.setBackgroundResource(R.drawable.bg_radius_f2f2f2);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setPlaceholderImage(R.drawable.card_small_icon_default22,ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setFailureImage(R.drawable.card_small_icon_default22,ScalingUtils.ScaleType.CENTER_INSIDE);
        RoundingParams params=new RoundingParams();
        params.setCornersRadius(ScreenUtil.dpToPx(4));
        hierarchy.setRoundingParams(params);
        // listener may be null, as it is when called from loadImage.
        buildController(draweeView, imgUrl, listener);
    }

    public static void buildController(SimpleDraweeView draweeView, String imgUrl,
                                       ControllerListener listener) {

        // Animation autoplay is on when the URL contains ".gif" in any case, e.g. "X.GIF?w=1". A
        // null imgUrl throws NullPointerException at toLowerCase.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(imgUrl.toLowerCase().contains(".gif"))
                .setUri(Uri.parse(imgUrl)).setControllerListener(listener)
                .build());
    }


    /**
     * Applies the same hierarchy settings as loadImageWithListener, but sets the bitmap on the
     * view directly instead of building a Fresco controller.
     */
    public static void loadBitmap(SimpleDraweeView draweeView, Bitmap bitmap) {
        GenericDraweeHierarchy hierarchy=draweeView.getHierarchy();
        draweeView.setBackgroundResource(R.drawable.bg_radius_f2f2f2);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setPlaceholderImage(R.drawable.card_small_icon_default22,ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setFailureImage(R.drawable.card_small_icon_default22,ScalingUtils.ScaleType.CENTER_INSIDE);
        RoundingParams params=new RoundingParams();
        params.setCornersRadius(ScreenUtil.dpToPx(4));
        hierarchy.setRoundingParams(params);
        draweeView.setImageBitmap(bitmap);
    }

    public static void installApk(String noFlowFileName,Context context){
        long time=SharedPrefsHelper.getInstance().getLong("LIVIDEO_NO_FLOW_APK_DOWN_STAMP",0L);
        // The file name joins the given name with the download timestamp stored under
        // LIVIDEO_NO_FLOW_APK_DOWN_STAMP. So "app" with stamp 123 resolves to app123.apk in the
        // offline APK directory, and with no stamp it is app0.apk.
        String path= StorageUtils.getOfflineApkPath() + File.separator + noFlowFileName + time + ".apk";
        // The installer intent starts only when the file length matches the recorded total.
        // Otherwise nothing happens beyond the toast shown by isApkFileIntact.
        if(isApkFileIntact(path)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }

    }

    /**
     * 判断apk是否完整
     */
    public static boolean isApkFileIntact(String path) {
        boolean result = false;
        try {
            RandomAccessFile randomFile = new RandomAccessFile(path, "r");
            // The expected size comes from the shared "total" preference, which defaults to 0, so
            // with no recorded total only an empty file is accepted.
            long total = SharedPrefsHelper.getInstance().getLong("total", 0L);
            // A length mismatch shows a toast and returns false. A missing or unreadable file
            // throws in the RandomAccessFile constructor, is printed, and returns false with no
            // toast.
            if (randomFile.length() == total) {
                result = true;
            } else {
                showToast("文件损坏");
            }
            randomFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
