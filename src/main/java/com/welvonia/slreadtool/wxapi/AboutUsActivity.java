package com.welvonia.slreadtool.wxapi;

import android.os.Bundle;

import com.welvonia.slreadtool.Activity.InfoActivity;
import com.welvonia.slreadtool.R;

public class AboutUsActivity extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("关于我们", getString(R.string.app_name) + "\n当前版本" + PhoneUtil.getVersion(), null, null);
    }
}
