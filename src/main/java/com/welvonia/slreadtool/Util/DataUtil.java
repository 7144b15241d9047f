package com.welvonia.slreadtool.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvonia.slreadtool.Bean.SaveBean;

/**
 * The app's settings, and the values handed between screens and the running thread.
 */
public class DataUtil {
    // Custom coordinates chosen in SetSwipActivity, picked up by AddSwipActivity.
    public static int mX0;
    public static int mY0;
    public static int mX1;
    public static int mY1;
    // The config that AutoThread runs.
    public static volatile SaveBean nowSaveBean;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getShowPath(Context context) {
        return sp(context).getBoolean("showPath", false);
    }

    public static void setShowPath(Context context, boolean value) {
        sp(context).edit().putBoolean("showPath", value).apply();
    }

    public static int getlocation(Context context, String xy) {
        return sp(context).getInt("location" + xy, 0);
    }

    public static void setlocation(Context context, int value, String xy) {
        sp(context).edit().putInt("location" + xy, value).apply();
    }

    public static int getSize(Context context) {
        return sp(context).getInt("size", 150);
    }

    public static void setSize(Context context, int value) {
        sp(context).edit().putInt("size", value).apply();
    }

    public static int getAlpha(Context context) {
        return sp(context).getInt("alpha", 1000);
    }

    public static void setAlpha(Context context, int value) {
        sp(context).edit().putInt("alpha", value).apply();
    }

    public static int getBallType(Context context) {
        return sp(context).getInt("ballType", 0);
    }

    public static void setBallType(Context context, int value) {
        sp(context).edit().putInt("ballType", value).apply();
    }

    public static boolean getFisrtData(Context context) {
        return sp(context).getBoolean("firstData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean("firstData", value).apply();
    }

    public static boolean getShowBall(Context context) {
        return sp(context).getBoolean("showBall", false);
    }

    public static void setShowBall(Context context, boolean value) {
        sp(context).edit().putBoolean("showBall", value).apply();
    }

    public static int getDoNum(Context context) {
        return sp(context).getInt("doNum", 0);
    }

    public static void setDoNum(Context context, int value) {
        sp(context).edit().putInt("doNum", value).apply();
    }
}
