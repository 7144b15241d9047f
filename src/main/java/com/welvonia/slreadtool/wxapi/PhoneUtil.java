package com.welvonia.slreadtool.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.welvonia.slreadtool.AD.MyApp;

import java.util.UUID;

public class PhoneUtil {
    /**
     * The device ID: apps can no longer read the IMEI, so one is made on first use and kept.
     */
    public static String getIMEI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PhoneUtil", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersion() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
