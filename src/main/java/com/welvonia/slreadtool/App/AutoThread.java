package com.welvonia.slreadtool.App;

import android.text.TextUtils;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AS.ActionAsSDK;
import com.welvonia.slreadtool.AS.PathViewBean;
import com.welvonia.slreadtool.AS.TopClickType;
import com.welvonia.slreadtool.AS.TopClickTypeBean;
import com.welvonia.slreadtool.Bean.FreshNum;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Util.DataUtil;
import com.welvonia.slreadtool.Util.RandomUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs DataUtil.nowSaveBean: action_repeat swipes of swip_duration ms, each followed by the stop
 * time (fixed, or random from "min#max" in other); pausing holds it between swipes. A run that
 * ends by itself posts EXIT.
 */
public class AutoThread extends Thread {
    private final Object mLock = new Object();
    private boolean mPause;
    private boolean mStop;

    @Override
    public void run() {
        SaveBean bean = DataUtil.nowSaveBean;
        if (bean != null) {
            int[] path = getPath(bean);
            for (int i = 1; i <= bean.getAction_repeat() && hold(0); i++) {
                ActionAsSDK.getInstance().swipe(path, bean.getSwip_duration());
                EventBus.getDefault().post(new FreshNum("" + i));
                EventBus.getDefault().post(new PathViewBean(path));
                if (!hold(bean.getSwip_duration() + getStopTime(bean))) {
                    return;
                }
            }
        }
        synchronized (mLock) {
            if (mStop) {
                return;
            }
        }
        EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
    }

    /**
     * x0, y0, x1, y1: the saved points for "set", else the direction as SwipeView.change draws it.
     */
    static int[] getPath(SaveBean bean) {
        int w = MyApp.mWidth;
        int h = MyApp.mHeight;
        switch (bean.getAction_direct()) {
            case "up":
                return new int[]{w / 2, h * 7 / 8, w / 2, h / 8};
            case "down":
                return new int[]{w / 2, h / 8, w / 2, h * 7 / 8};
            case "left":
                return new int[]{w * 7 / 8, h / 2, w / 8, h / 2};
            case "right":
                return new int[]{w / 8, h / 2, w * 7 / 8, h / 2};
            default:
                return new int[]{bean.getX0(), bean.getY0(), bean.getX1(), bean.getY1()};
        }
    }

    static int getStopTime(SaveBean bean) {
        if (!TextUtils.isEmpty(bean.getOther())) {
            String[] split = bean.getOther().split("#");
            return RandomUtil.getRandomNum(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        return bean.getStop_duration();
    }

    /**
     * Waits ms, and for as long as the thread is paused; false once it is stopped.
     */
    private boolean hold(long ms) {
        long end = System.currentTimeMillis() + ms;
        synchronized (mLock) {
            try {
                while (!mStop) {
                    long left = end - System.currentTimeMillis();
                    if (mPause) {
                        mLock.wait();
                    } else if (left > 0) {
                        mLock.wait(left);
                    } else {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                mStop = true;
            }
            return !mStop;
        }
    }

    public void pauseThread() {
        synchronized (mLock) {
            mPause = true;
        }
    }

    public void resumeThread() {
        synchronized (mLock) {
            mPause = false;
            mLock.notifyAll();
        }
    }

    public void stopThread() {
        synchronized (mLock) {
            mStop = true;
            mLock.notifyAll();
        }
    }
}
