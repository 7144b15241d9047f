package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.view.View;

import com.welvonia.slreadtool.AD.ADSDK;
import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AS.ActionNormalSDK;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.DataUtil;
import com.welvonia.slreadtool.Util.StateBarUtil;
import com.welvonia.slreadtool.View.SwipeView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SetSwipActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    SwipeView mIsSwipView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_swip);
        initView();

        setTitle();

        // The save action lives in the title bar menu. When ADSDK.mIsGDT is true the menu is
        // hidden, so the swipe cannot be saved from this screen.
        if (ADSDK.mIsGDT) {
            mIdTitleBar.showTvMenu(false);
        } else {
            mIdTitleBar.showTvMenu(true);
        }
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The view's points are shifted by the status bar height here, undoing the
                // subtraction made in onPostCreate. In portrait the shift is on y, in landscape
                // on x.
                int x0 = mIsSwipView.getCententX0();
                int x1 = mIsSwipView.getCententX1();
                int y0 = mIsSwipView.getCententY0();
                int y1 = mIsSwipView.getCententY1();

                if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                    y0 = y0 + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    y1 = y1 + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                } else {
                    x0 = x0 + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                    x1 = x1 + StateBarUtil.getStatusBarHeight(MyApp.getContext());
                }

                // The result is only written to DataUtil's static fields.
                DataUtil.mX0 = x0;
                DataUtil.mX1 = x1;
                DataUtil.mY0 = y0;
                DataUtil.mY1 = y1;
                ToastUtil.success("保存成功！");
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The gesture starts from the points AddSwipActivity keeps in DataUtil: the saved ones, or
        // for new points a vertical swipe down the centre from 1/5 to 4/5 of the height.
        int x0 = DataUtil.mX0; //手指按下x点位置
        int x1 = DataUtil.mX1;//手指滑动的x点位置
        int y0 = DataUtil.mY0;//手指按下的y点位置
        int y1 = DataUtil.mY1;//手的滑动y点位置

        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
            y0 = y0 - StateBarUtil.getStatusBarHeight(MyApp.getContext());
            y1 = y1 - StateBarUtil.getStatusBarHeight(MyApp.getContext());
        } else {
            x0 = x0 - StateBarUtil.getStatusBarHeight(MyApp.getContext());
            x1 = x1 - StateBarUtil.getStatusBarHeight(MyApp.getContext());
        }

        // Set once at creation, so leaving the screen for a while keeps unsaved edits.
        mIsSwipView.setData(x0,y0,x1,y1);
    }

    private void initView() {

        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIsSwipView = findViewById(R.id.is_swip_view);
    }
}
