package com.welvonia.slreadtool.wxapi;

import android.os.Bundle;
import android.view.View;

import com.welvonia.slreadtool.AD.OnBasicListener;
import com.welvonia.slreadtool.Activity.InfoActivity;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class PayVIPActivity extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInfo("开通会员", "会员权益：\n不限配置数量\n自定义滑动坐标\n随机停留时间\n不限自动阅读次数，免广告", "立即开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YYPaySDK.getInstance().checkLogin(PayVIPActivity.this)) {
                    return;
                }
                if (YYHttpSDK.getInstance().pay(YYPaySDK.getSessionID(PayVIPActivity.this))) {
                    HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                            finish();
                        }
                    }, new HttpUtilXYPro.OnOffLine() {
                        @Override
                        public void result(boolean isOffLine) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.warning("支付未完成！");
                }
            }
        });
    }
}
