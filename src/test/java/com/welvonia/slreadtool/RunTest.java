package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AS.ActionAsService;
import com.welvonia.slreadtool.AS.PathViewBean;
import com.welvonia.slreadtool.AS.SDK;
import com.welvonia.slreadtool.Activity.MainActivity;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Running a config from the grid through the read float window and the service. */
public class RunTest extends AppTest {
    public final List<int[]> paths = new ArrayList<>();

    @Subscribe
    public void onPath(PathViewBean bean) {
        paths.add(bean.getPath());
    }

    static final BooleanSupplier RUNNING = new BooleanSupplier() {
        @Override
        public boolean getAsBoolean() {
            return SDK.isRunning;
        }
    };

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(5);
        }
    }

    /** Waits in real time, as the running thread does, then runs what the main thread has. */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    static View floatView(int id) {
        for (View view : overlays()) {
            if (view.findViewById(id) != null) {
                return view.findViewById(id);
            }
        }
        return null;
    }

    /** Launches with both permissions, adds the config and taps it on the grid. */
    static ActionAsService run(SaveBean bean) {
        grantOverlay();
        ActionAsService service = connectService();
        launch();
        SaveBeanSqlUtil.getInstance().add(bean);
        MainActivity main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.id_tip_layout).getVisibility());
        ConfigsTest.cell(main, 4).performClick();
        await(RUNNING);
        return service;
    }

    static SaveBean config(String direct, int repeat, int stop, String other) {
        return new SaveBean(null, "run", "hand", "快翻", "", direct, repeat, stop, 10, 10, 20, 30, 40, "", other);
    }

    @Test
    public void tapRunsTheSwipesAndEnds() {
        EventBus.getDefault().register(this);
        ActionAsService service = run(config("set", 3, 20, ""));
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !SDK.isRunning;
            }
        });

        assertEquals(3, shadowOf(service).getGesturesDispatched().size());
        assertEquals(3, paths.size());
        assertEquals("[10, 20, 30, 40]", java.util.Arrays.toString(paths.get(2)));
        assertEquals(1, DataUtil.getDoNum(MyApp.getContext()));
        assertEquals("已退出动作", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, floatView(R.id.id_record_layout).getVisibility());
    }

    @Test
    public void pauseHoldsPlayResumesExitStops() {
        ActionAsService service = run(config("up", 1000, 30, "20#40"));
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(service).getGesturesDispatched().size() >= 1;
            }
        });
        floatView(R.id.id_pause).performClick();
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return SDK.pause;
            }
        });
        sleep(100);
        int held = shadowOf(service).getGesturesDispatched().size();
        sleep(300);
        assertEquals(held, shadowOf(service).getGesturesDispatched().size());
        assertEquals("" + held, ((TextView) floatView(R.id.id_num)).getText().toString());

        floatView(R.id.id_play).performClick();
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(service).getGesturesDispatched().size() > held;
            }
        });
        floatView(R.id.id_exit).performClick();
        idle();
        assertFalse(SDK.isRunning);
        int stopped = shadowOf(service).getGesturesDispatched().size();
        sleep(300);
        assertTrue(shadowOf(service).getGesturesDispatched().size() <= stopped + 1);
    }

    @Test
    public void volumeDownHeldOrScreenOffStops() {
        ActionAsService service = run(config("left", 1000, 30, ""));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(SDK.isRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(SDK.isRunning);

        floatView(R.id.id_play).performClick();
        await(RUNNING);
        MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(SDK.isRunning);
    }

    @Test
    public void permissionsAreAskedFirst() {
        MainActivity main = launch();
        ConfigsTest.cell(main, 0).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());

        grantOverlay();
        ConfigsTest.cell(main, 0).performClick();
        assertEquals("请先开启无障碍权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        assertEquals(0, DataUtil.getDoNum(MyApp.getContext()));
    }

    @Test
    public void freeUsersPastTenRunsMeetTheAdDialog() {
        grantOverlay();
        connectService();
        MainActivity main = launch();
        DataUtil.setDoNum(MyApp.getContext(), 11);
        ConfigsTest.cell(main, 0).performClick();
        assertTrue(dialogMessage().toString().startsWith("普通用户自动阅读超出10次后"));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("需要观看完整广告哦！", ShadowToast.getTextOfLatestToast());
        assertNull(floatView(R.id.id_record_layout));
        assertEquals(12, DataUtil.getDoNum(MyApp.getContext()));
    }

    @Test
    public void pathOverlayOnlyWhenSwitchedOn() {
        launch();
        int before = overlays().size();
        EventBus.getDefault().post(new PathViewBean(new int[]{1, 2, 3, 4}));
        assertEquals(before, overlays().size());
        DataUtil.setShowPath(MyApp.getContext(), true);
        EventBus.getDefault().post(new PathViewBean(new int[]{1, 2, 3, 4}));
        assertEquals(before + 1, overlays().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(before, overlays().size());
    }
}
