package com.welvonia.slreadtool.App;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Util.LayoutDialogUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps the app alive in the background as the live wallpaper, which draws the picture that was
 * the wallpaper before.
 */
public class DoubleUtils {
    private static final DoubleUtils ourInstance = new DoubleUtils();

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DoubleUtils", Context.MODE_PRIVATE);
    }

    public static boolean getShowTip(Context context) {
        return sp(context).getBoolean("showTip", false);
    }

    public static void setShowTip(Context context, boolean showTip) {
        sp(context).edit().putBoolean("showTip", showTip).apply();
    }

    /**
     * The path of the saved wallpaper picture; "" when there is none.
     */
    public static String getSaveBitmap(Context context) {
        return sp(context).getString("saveBitmap", "");
    }

    public static void setSaveBitmap(Context context, String path) {
        sp(context).edit().putString("saveBitmap", path).apply();
    }

    public static void shwoTip(Activity activity, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(activity, "后台保护", "开启后，本应用将设为动态壁纸（显示您当前的壁纸），以便在后台持续运行，不被系统清理。是否开启？",
                false, true, "取消", "开启", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        listener.result(sure);
                    }
                });
    }

    /**
     * Saves the current wallpaper, then asks the system to make the app's wallpaper the live one.
     */
    public void open(Activity activity) {
        try (ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(activity).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
            Bitmap bitmap = wallpaper == null ? null : BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor());
            if (bitmap != null) {
                File file = new File(activity.getFilesDir(), "wallpaper.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                setSaveBitmap(activity, file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallpaperService.class));
        activity.startActivity(intent);
    }

    /**
     * Removes the app's live wallpaper; the system's default comes back.
     */
    public void stop() {
        try {
            if (isRunning(MyApp.getContext(), MyApp.getContext().getPackageName())) {
                WallpaperManager.getInstance(MyApp.getContext()).clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the live wallpaper is one of package pkg.
     */
    public boolean isRunning(Context context, String pkg) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getPackageName().equals(pkg);
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}
