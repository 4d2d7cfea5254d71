/*
 * Wraps Android runtime permission checks and requests around fixed request codes. The has methods
 * ask ContextCompat through hasPermission, and getDeniedPermissions filters an array down to what
 * is not yet granted. The request methods hand that list to ActivityCompat, so the Context passed
 * to them must be an Activity. The check methods and onRequestPermissionResult sort the outcome
 * into a PermissionCallback as granted, rationale or denied, and openAppSettings sends the user to
 * the app's system details page.
 */
package com.mobile.videonews.li.video.tv.layout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Request codes come back with the system's permission result, so the caller can tell which
     * request finished.
     */
    public static final int REQUEST_LOCATION = 1;
    public static final int REQUEST_STORAGE = 2;
    public static final int REQUEST_RECORD_CAMERA_STORAGE = 3;

    public static final int REQUEST_LOCATION_PHONE = 4;
    public static final int REQUEST_PHONE = 5;
    public static final int REQUEST_STORAGE_CAMERA = 6;
    public static final int REQUEST_CODE_7 = 7;

    public static boolean hasLocationAndPhone(Context context) {
        // True only when both are granted, that is when the denied list is empty.
        return getDeniedPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE}).size() == 0;
    }

    public static void requestLocationAndPhone(Context context) {
        requestPermissionsIfNeeded(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE}, REQUEST_LOCATION_PHONE);
    }

    public static void requestLocation(Context context) {
        requestPermissionIfNeeded(context, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION);
    }

    public static void requestStorage(Context context) {
        requestPermissionIfNeeded(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }

    public static boolean hasStorage(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCamera(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean hasLocation(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasRecordCameraStorage(Context context) {
        // All three must be granted; one missing makes the denied list non-empty and the result
        // false.
        return getDeniedPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).size() == 0;
    }

    public static void requestRecordCameraStorage(Context context) {
        requestPermissionsIfNeeded(context, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_RECORD_CAMERA_STORAGE);
    }

    public static boolean hasPhoneState(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestPhoneState(Context context) {
        requestPermissionIfNeeded(context, Manifest.permission.READ_PHONE_STATE, REQUEST_PHONE);
    }

    public static boolean hasStorageAndCamera(Context context) {
        return getDeniedPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}).size() == 0;
    }

    public static void requestStorageAndCamera(Context context) {
        requestPermissionsIfNeeded(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_CAMERA);
    }

    //检查单个权限是否已授予
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 显示未通过权限
     *
     * @param context     上下文
     * @param permissions 所有权限
     * @return 只显示未通过权限
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        // Keeps the input order; an empty input array yields an empty list, which every caller
        // here reads as all granted.
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (!hasPermission(context, permission)) {//如果没有权限，则添加到denied列表里面
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    //请求应用权限 ，第一参数必须是activity
    public static void requestPermission(Context context, String permission, int requestCode) {
        // The cast throws ClassCastException when the context is not an Activity, as in every
        // other request and rationale method here.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    public static void requestPermissionList(Context context, List permissionList, int requestCode) {
        // Converts the list to a String array of exactly its size before passing it on.
        requestPermissionArray(context, (String[]) permissionList.toArray(new String[permissionList.size()]), requestCode);
    }

    public static void requestPermissionArray(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    //检查是否应该向用户解释此权限请求
    public static boolean shouldShowRationale(Context context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    //动态申请单个权限
    public static void requestPermissionIfNeeded(Context context, String permission, int requestCode) {
        // Skips the system request when the permission is already held, so no dialog appears.
        if (!hasPermission(context, permission)) {//如果没有权限
            requestPermission(context, permission, requestCode);
        }
    }

    //动态申请多个权限
    public static void requestPermissionsIfNeeded(Context context, String[] permissions, int requestCode) {
        // Only the denied subset is requested. For example, if location is granted but phone state
        // is not, only READ_PHONE_STATE is sent with this code.
        requestPermissionList(context, getDeniedPermissions(context, permissions), requestCode);
    }

    //检查单个权限，检查系统是否有该权限，一般用于需要向用户解释下才能请求的权限
    //permissionCallback 主要是回调请求权限的结果
    public static void checkPermission(Context context, String permission, PermissionCallback permissionCallback) {
        // The rationale flag is consulted only for a missing permission. On Android it is true
        // after an earlier refusal without "don't ask again", and false both before the first
        // request and after a permanent refusal.
        if (hasPermission(context, permission)) {//如果系统有这个权限
            permissionCallback.onGranted();
        } else {//如果没有这个权限
            if (shouldShowRationale(context, permission)) {//是否需要解释这个权限
                permissionCallback.onRationale(permission);
            } else {
                permissionCallback.onDenied(permission);
            }
        }
    }

    //检查多个权限，只要有一项需要解释，则走解释回调，否则走拒绝回调
    //permissionCallback 主要是回调请求权限的结果
    public static void checkPermissions(Context context, String[] permissions, PermissionCallback permissionCallback) {
        boolean hasDeniedPermission = false;
        List<String> deniedPermissionList = getDeniedPermissions(context, permissions);
        if (deniedPermissionList.size() != 0) {//如果有权限为拒绝
            // The flag stays true only if no denied permission wants a rationale; the first one
            // that does sets it false and stops the loop. Example: denied [RECORD_AUDIO with no
            // rationale, CAMERA with rationale] goes true, then false, so onRationale is called.
            for (int i = 0; i < deniedPermissionList.size(); i++) {
                String permission = deniedPermissionList.get(i);
                if (shouldShowRationale(context, permission)) {//只要有一个需要解释，就走解释回调
                    hasDeniedPermission = false;
                    break;
                } else {
                    hasDeniedPermission = true;
                }
            }
            // Both callbacks get only the denied permissions, not the full input array.
            String[] deniedPermissions = deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
            if (hasDeniedPermission) {
                permissionCallback.onDenied(deniedPermissions);
            } else {
                permissionCallback.onRationale(deniedPermissions);
            }
        } else {//如果所有权限都通过
            permissionCallback.onGranted();
        }
    }

    //已有权限则直接回调，否则请求该权限
    public static void requestPermissionWithGranted(Context context, String permission, int requestCode, GrantedCallback grantedCallback) {
        // When the permission is already held the callback runs at once. Otherwise the answer
        // arrives later through the Activity's permission result callback, and GrantedCallback is
        // not called here.
        if (hasPermission(context, permission)) {
            grantedCallback.onGranted();
        } else {
            requestPermission(context, permission, requestCode);
        }
    }

    //所有权限都已通过则直接回调，否则请求未通过的权限
    public static void requestPermissionsWithGranted(Context context, String[] permissions, int requestCode, GrantedCallback grantedCallback) {
        // The list holds only missing permissions, so the request shows dialogs just for those.
        final List<String> deniedPermissionList = getDeniedPermissions(context, permissions);

        if (deniedPermissionList.size() == 0) {
            grantedCallback.onGranted();
        } else {
            requestPermissionList(context, deniedPermissionList, requestCode);
        }
    }

    /**
     * 判断第一个请求结果是否允许
     *
     * @param grantResults 请求结果
     * @return 是否允许
     */
    public static boolean isGranted(int[] grantResults) {
        // Looks only at the first entry, so for a multi-permission request it says nothing about
        // the rest. An empty array, which Android delivers when a request is interrupted, counts
        // as not granted.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    //处理单个权限的请求结果
    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults, PermissionCallback permissionCallback) {
        if (isGranted(grantResults)) {
            permissionCallback.onGranted();
        } else {
            // The rationale flag is read after the dialog, so it reflects the user's latest
            // answer.
            if (shouldShowRationale(context, permission)) {
                permissionCallback.onRationale(permission);
            } else {
                permissionCallback.onDenied(permission);
            }
        }
    }

    /**
     * 检查权限，是否给解释
     *
     * @param context
     * @param permissions        所有权限
     * @param permissionCallback
     */
    public static void checkPermissionsWithRationale(Context context, String[] permissions, PermissionCallback permissionCallback) {
        List<String> deniedPermissionList = getDeniedPermissions(context, permissions);//获取未通过权限
        if (deniedPermissionList.size() != 0) {//如果有权限为拒绝
            boolean hasDeniedPermission = false;
            for (int i = 0; i < deniedPermissionList.size(); i++) {
                String deniedPermission = deniedPermissionList.get(i);
                // This is the opposite rule to checkPermissions: one denied permission without a
                // rationale is enough for onDenied. Both callbacks here receive the whole
                // permissions array, granted ones included.
                if (!shouldShowRationale(context, deniedPermission)) {//只要有一个不需要解释，就走拒绝回调
                    hasDeniedPermission = true;
                    break;
                }
            }
            if (hasDeniedPermission) {
                permissionCallback.onDenied(permissions);
            } else//所有未通过的权限都需要解释
            {
                permissionCallback.onRationale(permissions);
            }
        } else {//如果所有权限都通过
            permissionCallback.onGranted();
        }
    }

    //引导用户到应用的设置的应用详情页
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Gingerbread on, the standard details action with a package URI opens this app's
        // page. On Froyo and earlier, the settings app's InstalledAppDetails class is started with
        // the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * onRationale and onDenied take varargs, so the single and multiple permission checks share
     * one callback type.
     */
    public interface PermissionCallback {
        void onGranted();

        void onRationale(String... permission);

        void onDenied(String... permission);
    }

    /**
     * For callers that only need to act once every asked permission is already held.
     */
    public interface GrantedCallback {
        void onGranted();
    }

}
