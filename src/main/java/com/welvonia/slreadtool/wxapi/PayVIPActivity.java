package com.welvonia.slreadtool.wxapi;

import android.os.Bundle;

import com.welvonia.slreadtool.Activity.InfoActivity;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class PayVIPActivity extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("开通会员", "会员权益：\n不限配置数量\n自定义滑动坐标\n随机停留时间\n不限自动阅读次数，免广告", "立即开通", v -> {
            if (YYPaySDK.getInstance().checkLogin(this)) {
                return;
            }
            if (YYHttpSDK.getInstance().pay(YYPaySDK.getSessionID(this))) {
                HttpUtilXYPro.getInstance().findUserBean((isSuccess, msg) -> finish(), isOffLine -> finish());
            } else {
                ToastUtil.warning("支付未完成！");
            }
        });
    }
}
