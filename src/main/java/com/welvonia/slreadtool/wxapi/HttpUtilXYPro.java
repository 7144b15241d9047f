package com.welvonia.slreadtool.wxapi;

import android.content.Context;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AD.OnBasicListener;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    /**
     * Refreshes the user from the service; a session it no longer knows logs out and is reported
     * as off line.
     */
    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        Context context = MyApp.getContext();
        YYHttpSDK.UserBean user = YYHttpSDK.getInstance().findUser(YYPaySDK.getSessionID(context));
        if (user == null) {
            YYPaySDK.getInstance().loginOut();
            onOffLine.result(true);
            return;
        }
        YYPaySDK.saveUser(context, user.vip, user.offTime);
        listener.result(true, "");
    }

    public interface OnOffLine {
        void result(boolean isOffLine);
    }
}
