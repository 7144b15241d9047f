package com.welvonia.slreadtool.Activity;

import android.os.Bundle;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.wxapi.PhoneUtil;
import com.welvonia.slreadtool.wxapi.YYPaySDK;

/**
 * Debug builds only: the account as this device holds it.
 */
public class slsptoolYYUserActivity001 extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("调试：用户", "ID：" + PhoneUtil.getIMEI(MyApp.getContext())
                + "\n会话：" + YYPaySDK.getSessionID(MyApp.getContext())
                + "\nVIP：" + YYPaySDK.getVip(MyApp.getContext())
                + "\n到期时间：" + YYPaySDK.getOffTime(MyApp.getContext()), null, null);
    }
}
