package com.welvonia.slreadtool.App;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonia.slreadtool.Activity.SettingActivity;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.Util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The floating ball's menu: it slides in at the screen's side and lists the saved configs; picking
 * one posts it (MyApp runs it). It also leads to the read float settings.
 */
public class MenuSDK {
    private static final MenuSDK ourInstance = new MenuSDK();
    private LinearLayout mMenu;

    public static MenuSDK getInstance() {
        return ourInstance;
    }

    public void showMenu_Slide(final Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dismiss(windowManager);
        mMenu = new LinearLayout(context);
        mMenu.setOrientation(LinearLayout.VERTICAL);
        mMenu.setBackgroundColor(Color.WHITE);
        for (final SaveBean bean : SaveBeanSqlUtil.getInstance().searchAll()) {
            addItem(context, bean.getSave_name(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss(windowManager);
                    EventBus.getDefault().post(bean);
                }
            });
        }
        addItem(context, "悬浮窗设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(windowManager);
                ActivityUtil.skipActivity(context, SettingActivity.class);
            }
        });
        addItem(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(windowManager);
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(mMenu, params);
        mMenu.setTranslationX(context.getResources().getDisplayMetrics().widthPixels / 2f);
        mMenu.animate().translationX(0).setDuration(300).start();
    }

    private void addItem(Context context, String name, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextColor(Color.BLACK);
        item.setTextSize(16);
        item.setPadding(40, 30, 40, 30);
        item.setOnClickListener(listener);
        mMenu.addView(item);
    }

    private void dismiss(WindowManager windowManager) {
        if (mMenu != null) {
            windowManager.removeView(mMenu);
            mMenu = null;
        }
    }
}
