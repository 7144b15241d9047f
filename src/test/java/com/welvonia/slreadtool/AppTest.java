package com.welvonia.slreadtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AS.ActionAsService;
import com.welvonia.slreadtool.AS.SDK;
import com.welvonia.slreadtool.Activity.MainActivity;
import com.welvonia.slreadtool.FloatSDK.FloatWindow;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Base of the app's tests: starts the app as a device does, from its manifest's launcher, and
 * follows the screens it opens. The app's singletons outlive a Robolectric test, so after each
 * test they are left as a fresh process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ActionAsService sService;

    @After
    public void resetProcess() throws Exception {
        if (sService != null) {
            sService.onUnbind(null);
            sService = null;
        }
        FloatWindow.destroy("actionRead");
        YYFloatViewSDK.getInstance().destroy("locationMove");
        idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SDK.pause = false;
        SDK.isRunning = false;
    }

    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return (MainActivity) next(splash);
    }

    /** Starts, resumed, the activity that from last asked for. */
    public static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The accessibility service, connected as the system connects it. */
    protected static ActionAsService connectService() {
        sService = Robolectric.setupService(ActionAsService.class);
        sService.onServiceConnected();
        idle();
        return sService;
    }

    protected static void grantOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static CharSequence dialogMessage() {
        return shadowOf(dialog()).getMessage();
    }

    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    protected static void pressSure() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    protected static List<View> overlays() {
        WindowManager wm = MyApp.getContext().getSystemService(WindowManager.class);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The intent the app last started from its application context, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
