package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Switch;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Activity.FloatBallSettingActivity;
import com.welvonia.slreadtool.Activity.SettingActivity;
import com.welvonia.slreadtool.App.DoubleUtils;
import com.welvonia.slreadtool.App.LiveWallpaperService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The settings' background switch: the keep-alive live wallpaper. */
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveWallpaperDrawsTheSavedPicture() throws Exception {
        launch();
        File picture = new File(MyApp.getContext().getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DoubleUtils.setSaveBitmap(MyApp.getContext(), picture.getPath());
        Bitmap screen = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getName().equals("lockCanvas") ? new Canvas(screen) : null;
                    }
                });
        Robolectric.setupService(LiveWallpaperService.class).onCreateEngine().onSurfaceChanged(holder, 0, 8, 8);
        assertEquals(Color.RED, screen.getPixel(4, 4));
    }
}
