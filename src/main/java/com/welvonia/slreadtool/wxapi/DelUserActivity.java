package com.welvonia.slreadtool.wxapi;

import android.os.Bundle;
import android.view.View;

import com.welvonia.slreadtool.Activity.InfoActivity;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class DelUserActivity extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("注销账号", "注销后，账号及会员信息将被删除且无法恢复。", "确认注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YYHttpSDK.getInstance().delUser(YYPaySDK.getSessionID(DelUserActivity.this))) {
                    ToastUtil.success("账号已注销");
                } else {
                    ToastUtil.err("登录信息已过期");
                }
                YYPaySDK.getInstance().loginOut();
                finish();
            }
        });
    }
}
