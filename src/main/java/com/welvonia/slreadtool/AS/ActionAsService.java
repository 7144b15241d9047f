package com.welvonia.slreadtool.AS;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's accessibility service: it performs the swipes and passes the keys on to EvenSDK.
 */
public class ActionAsService extends AccessibilityService {
    static ActionAsService sService;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        sService = this;
        EventBus.getDefault().post(new OpenAsBean());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        sService = null;
        return super.onUnbind(intent);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        EvenSDK.getInstance().onKeyEvent(event);
        return false;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
