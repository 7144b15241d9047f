package com.welvonia.slreadtool.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvonia.slreadtool.Util.ActivityUtil;
import com.welvonia.slreadtool.Util.LayoutDialogUtil;

/**
 * The client side of the sign-in and billing service: the session and what the service last said
 * of the user, kept on the device.
 */
public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private static Context mContext;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    /**
     * Opens the login screen when nobody is logged in; true when it had to.
     */
    public boolean checkLogin(Context context) {
        if (TextUtils.isEmpty(getSessionID(context))) {
            ActivityUtil.skipActivity(context, LoginActivity.class);
            return true;
        }
        return false;
    }

    static void saveLogin(Context context, String sessionID) {
        sp(context).edit().putString("sessionID", sessionID).putBoolean("loginByWx", false).apply();
    }

    static void saveUser(Context context, boolean vip, String offTime) {
        sp(context).edit().putBoolean("vip", vip).putString("offTime", offTime).apply();
    }

    public void loginOut() {
        sp(mContext).edit().clear().apply();
    }

    /**
     * The dialog of LayoutDialogUtil; center is the maker's layout choice, and there is one layout.
     */
    public void showSureDialog(Context context, boolean center, String title, String msg, boolean cancelable, boolean showCancel,
                               String cancelText, String sureText, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(context, title, msg, cancelable, showCancel, cancelText, sureText, new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                listener.result(sure);
            }
        });
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    /**
     * Tells a free user what needs VIP, and leads to the purchase.
     */
    public static void checkVIP(final Context context, String msg) {
        LayoutDialogUtil.showSureDialog(context, "温馨提示", msg, true, true, "取消", "开通会员", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure && !getInstance().checkLogin(context)) {
                    ActivityUtil.skipActivity(context, PayVIPActivity.class);
                }
            }
        });
    }

    public static String getSessionID(Context context) {
        return sp(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return sp(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("wxImg", "");
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("offTime", "");
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}
