package com.welvonia.slreadtool.wxapi;

import android.os.Bundle;
import android.view.View;

import com.welvonia.slreadtool.Activity.InfoActivity;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class LoginActivity extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("登录账号", "使用本机一键登录，登录即表示您同意《服务协议》和《隐私政策》。", "一键登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.saveLogin(LoginActivity.this, YYHttpSDK.getInstance().login());
                ToastUtil.success("登录成功");
                finish();
            }
        });
    }
}
