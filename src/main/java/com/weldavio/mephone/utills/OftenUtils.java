/*
 * Assorted app helpers: copying text to the clipboard with a toast, reading the app's version name
 * and code, and checking whether the package named by Constant.Base.wxPackageName is installed.
 * Clipboard and toast text go through the MyApplication instance, so no Activity context is needed
 * for them.
 */
package com.weldavio.mephone.utills;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hjq.toast.ToastUtils;
import com.weldavio.mephone.R;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.contants.Constant;

public class OftenUtils {

    /**
     * Any exception while getting the clipboard service or setting the clip shows the failure
     * toast instead of propagating.
     */
    public static void copyStr(String msg) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", msg);
            clipboardManager.setPrimaryClip(clip);
            ToastUtils.show(MyApplication.getInstance().getString(R.string.copy_success));
        } catch (Exception e) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.copy_fail));
        }
    }

    public static String getVersion(Context context) {
        String ver = null;
        try {
            ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Exception e) {

        }
        // If the lookup fails, ver stays null and the concatenation returns the text "null", not a
        // null reference.
        return "" + ver;

    }


    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            versionCode = mContext.
                    getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).
                    versionCode;
        } catch (Exception e) {
        }
        // Stays 0 when the package lookup fails.
        return versionCode;
    }


    public static boolean isWeChatInstalled(Context context) {
        boolean isInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // The lookup throws NameNotFoundException when the package is not found, which leaves
            // the result false.
            PackageInfo packageInfo = packageManager.getPackageInfo(Constant.Base.wxPackageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                isInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 微信未安装
        }
        return isInstalled;
    }


}
