package com.welvonia.slreadtool.AD;

import android.content.Context;

/**
 * Stand-in for the ad service: it shows no ad, so showAD always reports false. HOST is the base
 * of the agreement and privacy pages, which ship with the app as assets.
 */
public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    public static boolean mIsGDT = false;
    public static String HOST = "file:///android_asset";
    public static String nowCheckVersion = "1.0";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
    }

    public void showAD(Context context, boolean isVideo, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean show);
    }
}
