package com.welvonia.slreadtool.AS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.welvonia.slreadtool.AS.KeyClickBean.KeyClickType;

/**
 * Hands on the key events that the accessibility service filters, and the screen's off, on and
 * unlock broadcasts.
 */
public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();
    private OnKeyClickListener mOnKeyClickListener;

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    public enum ScreenType {
        SCREEN_OFF, SCREEN_ON, USER_PRESENT
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        mOnKeyClickListener = listener;
    }

    public void setOnScreenListener(Context context, final onScreenEventListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_OFF:
                        listener.onResult(ScreenType.SCREEN_OFF);
                        break;
                    case Intent.ACTION_SCREEN_ON:
                        listener.onResult(ScreenType.SCREEN_ON);
                        break;
                    default:
                        listener.onResult(ScreenType.USER_PRESENT);
                        break;
                }
            }
        }, filter);
    }

    /**
     * Called by the accessibility service for each key it sees.
     */
    void onKeyEvent(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        KeyClickType type;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                type = down ? KeyClickType.Volume_Up_Action_Down : KeyClickType.Volume_Up_Action_Up;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                type = down ? KeyClickType.Volume_Down_Action_Down : KeyClickType.Volume_Down_Action_Up;
                break;
            case KeyEvent.KEYCODE_HOME:
                type = event.isLongPress() ? KeyClickType.HomeLongClick : down ? KeyClickType.Home_Action_Down : KeyClickType.Home_Action_Up;
                break;
            case KeyEvent.KEYCODE_BACK:
                type = event.isLongPress() ? KeyClickType.BackLongClick : down ? KeyClickType.Back_Action_Down : KeyClickType.Back_Action_Up;
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                type = event.isLongPress() ? KeyClickType.RecentLongClick : down ? KeyClickType.Recent_Action_Down : KeyClickType.Recent_Action_Up;
                break;
            default:
                return;
        }
        if (mOnKeyClickListener != null) {
            mOnKeyClickListener.onResult(new KeyClickBean(type));
        }
    }

    public interface OnKeyClickListener {
        void onResult(KeyClickBean bean);
    }

    public interface onScreenEventListener {
        void onResult(ScreenType type);
    }
}
