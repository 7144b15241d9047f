package com.welvonia.slreadtool.FloatSDK;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the float windows, kept per window tag.
 */
public class FloatUtil {
    private static boolean mRead;

    public static void setRead(boolean read) {
        mRead = read;
    }

    /**
     * Whether the read float window is meant to be shown.
     */
    public static boolean getRead() {
        return mRead;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("FloatUtil", Context.MODE_PRIVATE);
    }

    public static boolean getLockFloatFace(Context context, String tag) {
        return sp(context).getBoolean("lock_" + tag, false);
    }

    public static void setLockFloatFace(Context context, String tag, boolean lock) {
        sp(context).edit().putBoolean("lock_" + tag, lock).apply();
    }

    /**
     * In percent.
     */
    public static int getFloatAlaph(Context context, String tag) {
        return sp(context).getInt("alpha_" + tag, 100);
    }

    public static void setFloatAlaph(Context context, String tag, int alpha) {
        sp(context).edit().putInt("alpha_" + tag, alpha).apply();
    }

    public static int getFloatBig(Context context, String tag) {
        return sp(context).getInt("big_" + tag, 50);
    }

    public static void setFloatBig(Context context, String tag, int big) {
        sp(context).edit().putInt("big_" + tag, big).apply();
    }
}
