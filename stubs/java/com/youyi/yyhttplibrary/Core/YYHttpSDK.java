// Stand-in for the maker's HTTP library and, in-process behind it, for its sign-in and billing
// server. The server keeps accounts by device ID with one live session each (a new login ends the
// old one), and answers every payment as unpaid.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private SharedPreferences mServer;
    private String mDeviceId;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    /**
     * The version is what a real client would send along; the stand-in needs only the device.
     */
    public void init(Context context, String version, String deviceId) {
        mServer = context.getSharedPreferences("yyhttp_server", Context.MODE_PRIVATE);
        mDeviceId = deviceId;
    }

    /**
     * Signs this device in, opening its account on first use; returns the new session ID.
     */
    public String login() {
        String session = UUID.randomUUID().toString();
        mServer.edit().putString("session_" + mDeviceId, session).apply();
        return session;
    }

    /**
     * The account behind a session, or null when the server no longer knows the session.
     */
    public UserBean findUser(String session) {
        if (session == null || !session.equals(mServer.getString("session_" + mDeviceId, null))) {
            return null;
        }
        return new UserBean(mServer.getBoolean("vip_" + mDeviceId, false), mServer.getString("off_time_" + mDeviceId, ""));
    }

    /**
     * No payment service stands behind this server: every order stays unpaid.
     */
    public boolean pay(String session) {
        return false;
    }

    public boolean delUser(String session) {
        if (findUser(session) == null) {
            return false;
        }
        mServer.edit().remove("session_" + mDeviceId).remove("vip_" + mDeviceId).remove("off_time_" + mDeviceId).apply();
        return true;
    }

    public static class UserBean {
        public final boolean vip;
        public final String offTime;

        UserBean(boolean vip, String offTime) {
            this.vip = vip;
            this.offTime = offTime;
        }
    }
}
