package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Switch;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Activity.FloatBallSettingActivity;
import com.welvonia.slreadtool.Activity.SettingActivity;
import com.welvonia.slreadtool.App.DoubleUtils;
import com.welvonia.slreadtool.App.LiveWallpaperService;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 5's background switch: the keep-alive live wallpaper. */
public class BackgroundTest extends AppTest {
    static Switch backgroundSwitch(android.app.Activity activity, int id) {
        return (Switch) ((ViewGroup) activity.findViewById(id)).getChildAt(2);
    }

    @Test
    public void switchAsksOverlayThenExplainsThenPermission() {
        launch();
        FloatBallSettingActivity settings = Robolectric.buildActivity(FloatBallSettingActivity.class).setup().get();
        Switch background = backgroundSwitch(settings, R.id.id_safe_layout);
        background.performClick();
        assertFalse(background.isChecked());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());

        grantOverlay();
        background.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(background.isChecked());
        assertFalse(DoubleUtils.getShowTip(settings));

        background.performClick();
        pressSure();
        assertTrue(DoubleUtils.getShowTip(settings));
        assertEquals("设置壁纸需要申请读取壁纸共享图片权限哦", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(background.isChecked());
        assertEquals("软件需要申请存储权限才可以正常运行哦！'", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedSwitchSetsTheLiveWallpaperAndOffStopsIt() throws Exception {
        grantOverlay();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                "android.permission.SET_WALLPAPER_COMPONENT");
        launch();
        DoubleUtils.setShowTip(MyApp.getContext(), true);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        Switch background = backgroundSwitch(settings, R.id.id_save);
        WallpaperManager.getInstance(settings).setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        background.performClick();
        assertTrue(new File(DoubleUtils.getSaveBitmap(settings)).isFile());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());

        WallpaperManager.getInstance(settings).setWallpaperComponent(wallpaper);
        controller.pause().resume();
        assertTrue(background.isChecked());

        background.performClick();
        assertEquals("", DoubleUtils.getSaveBitmap(settings));
    }
}
