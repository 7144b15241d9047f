package com.welvonia.slreadtool.Util;

import com.welvonia.slreadtool.Bean.InitFloatBean;
import com.welvonia.slreadtool.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks MyApp to show or hide a float window.
 */
public class FloatManager {
    public static void show(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(true, floatType));
    }

    public static void hide(InitFloatBean.FloatType floatType) {
        EventBus.getDefault().post(new SetFloatBean(false, floatType));
    }
}
