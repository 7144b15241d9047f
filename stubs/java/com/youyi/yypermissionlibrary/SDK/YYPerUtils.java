// Stand-in for the maker's permission library: the overlay permission, and runtime permissions
// asked after a dialog that says why; the system's answer comes back through a headless fragment.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class YYPerUtils {
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static boolean hasOp() {
        return Settings.canDrawOverlays(mContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Reading the shared pictures (the wallpaper among them).
     */
    public static void image(Activity activity, String why, OnPerListener listener) {
        ask(activity, why, listener, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Local storage; from Android 13 on, pictures are what the app can read of it.
     */
    public static void sdThree(Activity activity, String why, OnPerListener listener) {
        ask(activity, why, listener, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void ask(final Activity activity, String why, final OnPerListener listener, final String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, "已授权");
            return;
        }
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(why).setCancelable(false)
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, "已拒绝");
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PerFragment fragment = new PerFragment();
                        fragment.mListener = listener;
                        activity.getFragmentManager().beginTransaction().add(fragment, "yy_per").commitNow();
                        fragment.requestPermissions(new String[]{permission}, 1);
                    }
                }).show();
    }

    public static class PerFragment extends Fragment {
        OnPerListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mListener.result(granted, granted ? "已授权" : "已拒绝");
        }
    }
}
