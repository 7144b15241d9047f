package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AS.SDK;
import com.welvonia.slreadtool.Activity.FloatBallSettingActivity;
import com.welvonia.slreadtool.Activity.MainActivity;
import com.welvonia.slreadtool.Activity.SettingActivity;
import com.welvonia.slreadtool.FloatSDK.FloatUtil;
import com.welvonia.slreadtool.Util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The floating ball, its menu, and the two settings screens. */
public class FloatTest extends AppTest {
    static View ball() {
        for (View view : overlays()) {
            if (view.getClass().getSimpleName().equals("YYFloatView") && ((ViewGroup) view).getChildAt(0) instanceof ImageView
                    && view.findViewById(R.id.id_record_layout) == null) {
                return view;
            }
        }
        return null;
    }

    static void touch(View view, int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static ViewGroup menu() {
        return (ViewGroup) overlays().get(overlays().size() - 1);
    }

    /** Taps the ball; its menu opens. */
    static ViewGroup openMenu(View ball) {
        touch(ball, MotionEvent.ACTION_DOWN, 0, 0);
        touch(ball, MotionEvent.ACTION_UP, 0, 0);
        return menu();
    }

    /** Starts with both permissions and the ball switched on; returns the ball. */
    static View startWithBall() {
        grantOverlay();
        connectService();
        DataUtil.setShowBall(RuntimeEnvironment.getApplication(), true);
        launch();
        return ball();
    }

    @Test
    public void ballSwitchNeedsOverlayPermission() {
        MainActivity main = launch();
        SwitchCompat ballSwitch = main.findViewById(R.id.id_front_switch);
        ballSwitch.performClick();
        assertFalse(ballSwitch.isChecked());
        assertFalse(DataUtil.getShowBall(main));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());

        grantOverlay();
        main.findViewById(R.id.id_float_layout).performClick();
        assertTrue(ballSwitch.isChecked());
        assertTrue(DataUtil.getShowBall(main));
    }

    @Test
    public void ballMovesAndItsMenuRunsAConfig() {
        View ball = startWithBall();
        touch(ball, MotionEvent.ACTION_DOWN, 0, 0);
        touch(ball, MotionEvent.ACTION_MOVE, 50, 80);
        touch(ball, MotionEvent.ACTION_UP, 50, 80);
        assertEquals(350, DataUtil.getlocation(MyApp.getContext(), "X"));
        assertEquals(380, DataUtil.getlocation(MyApp.getContext(), "Y"));

        assertEquals("向右滑动", ((TextView) openMenu(ball).getChildAt(3)).getText().toString());
        menu().getChildAt(4).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        openMenu(ball).getChildAt(0).performClick();
        RunTest.await(RunTest.RUNNING);
        assertEquals("up", DataUtil.nowSaveBean.getAction_direct());
        RunTest.floatView(R.id.id_exit).performClick();
        idle();
    }

    @Test
    public void readFloatSizeBarResizesItsButtons() {
        View ball = startWithBall();
        openMenu(ball).getChildAt(0).performClick();
        RunTest.await(RunTest.RUNNING);
        float density = MyApp.getContext().getResources().getDisplayMetrics().density;
        assertEquals((int) (40 * density), RunTest.floatView(R.id.id_exit).getLayoutParams().width);

        openMenu(ball).getChildAt(4).performClick();
        SettingActivity settings = (SettingActivity) start(nextStarted());
        SeekBar big = settings.findViewById(R.id.id_seekbar_big);
        big.setProgress(100);
        idle();
        assertEquals((int) (56 * density), RunTest.floatView(R.id.id_play).getLayoutParams().width);
        big.setProgress(0);
        idle();
        assertEquals((int) (24 * density), RunTest.floatView(R.id.id_exit).getLayoutParams().height);

        RunTest.floatView(R.id.id_exit).performClick();
        idle();
        openMenu(ball).getChildAt(0).performClick();
        RunTest.await(RunTest.RUNNING);
        assertEquals((int) (24 * density), RunTest.floatView(R.id.id_exit).getLayoutParams().width);
        RunTest.floatView(R.id.id_exit).performClick();
        idle();
    }

    @Test
    public void ballSettingsRebuildTheBall() {
        grantOverlay();
        MainActivity main = launch();
        ConfigsTest.menu(main);
        FloatBallSettingActivity settings = (FloatBallSettingActivity) next(main);
        settings.findViewById(R.id.id_bt_slide).performClick();
        assertEquals(2, DataUtil.getBallType(main));
        ((SeekBar) settings.findViewById(R.id.id_ball_seekbar_width)).setProgress(20);
        assertEquals(200, DataUtil.getSize(main));
        assertEquals(200, ((ViewGroup) ball()).getChildAt(0).getLayoutParams().width);

        View ball = ball();
        touch(ball, MotionEvent.ACTION_DOWN, 0, 0);
        touch(ball, MotionEvent.ACTION_MOVE, 10, 10);
        touch(ball, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(main.getResources().getDisplayMetrics().widthPixels - ball.getWidth(), DataUtil.getlocation(main, "X"));

        settings.findViewById(R.id.id_path_switch).performClick();
        assertTrue(DataUtil.getShowPath(main));
    }

    @Test
    public void readFloatSettingsApply() {
        grantOverlay();
        launch();
        SettingActivity settings = (SettingActivity) start(new android.content.Intent(MyApp.getContext(), SettingActivity.class));
        settings.findViewById(R.id.id_float_lock_switch).performClick();
        idle();
        assertTrue(FloatUtil.getLockFloatFace(settings, "actionRead"));
        ((SeekBar) settings.findViewById(R.id.id_seekbar_alph)).setProgress(50);
        assertEquals(0.5f, RunTest.floatView(R.id.id_record_layout).getAlpha(), 0.001);

        View window = (View) RunTest.floatView(R.id.id_record_layout).getParent();
        int x = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).x : -1;
        touch(window, MotionEvent.ACTION_DOWN, 0, 0);
        touch(window, MotionEvent.ACTION_MOVE, 90, 90);
        assertEquals(x, ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).x);
        assertEquals("请先开启无障碍权限！", ShadowToast.getTextOfLatestToast());
    }
}
