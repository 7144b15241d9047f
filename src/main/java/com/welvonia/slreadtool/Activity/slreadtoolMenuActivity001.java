package com.welvonia.slreadtool.Activity;

import android.os.Bundle;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.Util.DataUtil;

/**
 * Debug builds only: the saved configs as stored, and the run counter.
 */
public class slreadtoolMenuActivity001 extends InfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder info = new StringBuilder("自动阅读次数：" + DataUtil.getDoNum(MyApp.getContext()));
        for (SaveBean bean : SaveBeanSqlUtil.getInstance().searchAll()) {
            info.append("\n").append(bean.getSave_name()).append(" ").append(bean.getAction_direct())
                    .append(" x").append(bean.getAction_repeat()).append(" ").append(bean.getSave_id());
        }
        setInfo("调试：配置", info.toString(), null, null);
    }
}
