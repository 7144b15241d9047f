/*
 * Settings screen for the read floating window, stored under the key "actionRead". Seek bars set
 * its size and alpha, a switch locks it, and a switch row starts or stops a DoubleUtils job.
 * onResume reads the values from FloatUtil and DoubleUtils. Edits write back through FloatUtil and
 * are posted on the default EventBus, either as a ChangViewBean naming the changed property or as
 * an InitFloatBean, with FloatManager then showing or hiding the window.
 */
package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.App.DoubleUtils;
import com.welvonia.slreadtool.Bean.InitFloatBean;
import com.welvonia.slreadtool.FloatSDK.ChangViewBean;
import com.welvonia.slreadtool.FloatSDK.FloatUtil;
import com.welvonia.slreadtool.FloatSDK.FloatWindow;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.FloatManager;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private SwitchCompat mIdFloatLockSwitch;
    private LinearLayout mIdFloatLockLayout;
    /**
     * Both bars hold raw progress values. onResume loads them and the listeners save them
     * unchanged, with no scaling.
     */
    private SeekBar mIdSeekbarBig;
    private SeekBar mIdSeekbarAlph;

    /**
     * Switch row tracking whether the DoubleUtils job is running for this package.
     */
    private MyNameDetailView mIdSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_setting);

        initView();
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

            }
        });

        // Listeners are attached here after initView has found the views. The values themselves
        // are loaded later, in onResume.
        setSeekBar();
    }

    private void setSeekBar() {
        mIdSave.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean ischeck) {
                // Turning on without the overlay permission opens the request and turns the switch
                // back off. The user must toggle again afterwards.
                if (ischeck && !YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdSave.setChecked(false);
                    return;
                }

                // When enabling, the tip dialog is asked only until it is accepted once, since
                // acceptance is saved. Cancelling turns the row back off.
                if (ischeck) {
                    if (DoubleUtils.getShowTip(MyApp.getContext())) {
                        openWall();
                    } else {
                        DoubleUtils.shwoTip(SettingActivity.this, new DoubleUtils.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    DoubleUtils.setShowTip(MyApp.getContext(), true);
                                    openWall();
                                } else {
                                    mIdSave.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    // Disabling needs no permission check: it clears the value saved by
                    // setSaveBitmap and stops the job.
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                    DoubleUtils.getInstance().stop();
                }

            }
        });

        mIdSeekbarBig.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change stores the raw progress for "actionRead" and posts a ChangViewBean
                // named actionReadBig. Subscribers then update the window; this screen never
                // touches it directly.
                FloatUtil.setFloatBig(MyApp.getContext(), "actionRead", progress);
                EventBus.getDefault().post(new ChangViewBean("actionReadBig"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdSeekbarAlph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha follows the same pattern; the event name actionReadAlph tells subscribers
                // which property changed.
                FloatUtil.setFloatAlaph(MyApp.getContext(), "actionRead", progress);
                EventBus.getDefault().post(new ChangViewBean("actionReadAlph"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are already attached, so setting progress here runs them whenever the
        // value differs. A resume can therefore store the same value again and post change events.
        mIdFloatLockSwitch.setChecked(FloatUtil.getLockFloatFace(MyApp.getContext(), "actionRead"));
        mIdSeekbarBig.setProgress(FloatUtil.getFloatBig(MyApp.getContext(), "actionRead"));
        mIdSeekbarAlph.setProgress(FloatUtil.getFloatAlaph(MyApp.getContext(), "actionRead"));
        mIdSave.setChecked(DoubleUtils.getInstance().isRunning(this,getPackageName()));
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdFloatLockSwitch = findViewById(R.id.id_float_lock_switch);
        mIdFloatLockLayout = findViewById(R.id.id_float_lock_layout);
        mIdSeekbarBig = findViewById(R.id.id_seekbar_big);
        mIdSeekbarAlph = findViewById(R.id.id_seekbar_alph);

        mIdFloatLockSwitch.setOnClickListener(this);
        mIdSave = findViewById(R.id.id_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_float_lock_switch:
                // By the time the click fires the switch has already flipped, so isChecked is the
                // new lock state.
                if (mIdFloatLockSwitch.isChecked()) {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionRead", true);
                } else {
                    FloatUtil.setLockFloatFace(MyApp.getContext(), "actionRead", false);
                }

                // Both branches first destroy the "actionRead" window and post a read
                // InitFloatBean. getRead only decides whether FloatManager then shows or hides the
                // read window.
                if (FloatUtil.getRead()) {
                    FloatWindow.destroy("actionRead");
                    EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
                    FloatManager.show(InitFloatBean.FloatType.read);
                } else {
                    FloatWindow.destroy("actionRead");
                    EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
                    FloatManager.hide(InitFloatBean.FloatType.read);
                }
                break;
        }

    }

    private void openWall() {
        // The job opens only after the image permission and then the storage permission are
        // granted. A refusal at either step unchecks the row and shows a warning.
        YYPerUtils.image(this, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean success, String message) {
                if (success) {
                    YYPerUtils.sdThree(SettingActivity.this, "本地存储权限申请目的：\n读取本地壁纸文件、保存壁纸", new OnPerListener() {
                        @Override
                        public void result(boolean success, String message) {
                            if (success) {
                                DoubleUtils.getInstance().open(SettingActivity.this);
                            } else {
                                mIdSave.setChecked(false);
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    mIdSave.setChecked(false);
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                }
            }
        });
    }

    private void setClick() {

    }
}
