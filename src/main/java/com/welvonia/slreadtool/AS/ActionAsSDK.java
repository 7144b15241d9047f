package com.welvonia.slreadtool.AS;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;

public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    /**
     * True while the app's accessibility service is connected.
     */
    public boolean checkAs(Context context) {
        return ActionAsService.sService != null;
    }

    /**
     * Asks the connected service for the key events, so a run can be stopped by key.
     */
    public void init(Context context) {
        ActionAsService service = ActionAsService.sService;
        AccessibilityServiceInfo info = service == null ? null : service.getServiceInfo();
        if (info != null) {
            info.flags |= AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
            service.setServiceInfo(info);
        }
    }

    /**
     * One swipe from (x0, y0) to (x1, y1) that lasts duration ms; false when no service is there.
     */
    public boolean swipe(int[] path, int duration) {
        ActionAsService service = ActionAsService.sService;
        if (service == null) {
            return false;
        }
        Path line = new Path();
        line.moveTo(path[0], path[1]);
        line.lineTo(path[2], path[3]);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(line, 0, Math.max(1, duration))).build();
        return service.dispatchGesture(gesture, null, null);
    }
}
