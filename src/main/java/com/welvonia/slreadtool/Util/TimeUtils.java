package com.welvonia.slreadtool.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    /**
     * A new unique ID, also for several made in the same millisecond.
     */
    public static String createID() {
        return System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "");
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
