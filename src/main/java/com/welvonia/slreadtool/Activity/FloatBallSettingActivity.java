/*
 * Settings screen for the floating ball. Two seek bars edit its size and alpha, three radio
 * buttons pick its type, a switch sets path display, and a switch row starts or stops a
 * DoubleUtils job. Each value lives in DataUtil or DoubleUtils. onResume copies the values into
 * the widgets, and each edit writes its value back. Size, alpha and type edits then call
 * MyApp.getInstance().showFloatView() so the new value is applied straight away.
 */
package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.App.DoubleUtils;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.DataUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

//悬浮球设置
public class FloatBallSettingActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private RadioButton mIdBtMove;
    private RadioButton mIdBtStop;
    private RadioButton mIdBtSlide;
    private SeekBar mIdBallSeekbarAlpha;
    private SeekBar mIdBallSeekbarWidth;
    private SwitchCompat mIdPathSwitch;
    private LinearLayout mIdPathLayout;
    /**
     * Switch row whose checked state mirrors whether DoubleUtils reports its job running for this
     * package. onResume sets it, and it is turned back to false whenever a permission or tip step
     * is refused.
     */
    private MyNameDetailView mIdSafeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_ball_setting);
        // initView must run first: init attaches listeners to the fields that initView fills, and
        // they would still be null otherwise.
        initView();
        init();
    }

    private void init() {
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

        // The bar works in steps of ten. A stored value of 57 shows as progress 5, and moving the
        // bar to 5 stores 50. Progress is set before the listener is attached, so this initial
        // value is not written back.
        int size = DataUtil.getSize(this);
        mIdBallSeekbarWidth.setProgress(size / 10);
        mIdBallSeekbarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, from a drag or not, stores progress*10 and calls showFloatView at
                // once, so the ball follows the drag.
                DataUtil.setSize(FloatBallSettingActivity.this, progress * 10);
              MyApp.getInstance().showFloatView();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Alpha uses the same tenfold scale as size: a stored alpha of 80 shows as progress 8.
        int alpha = DataUtil.getAlpha(this);
        mIdBallSeekbarAlpha.setProgress(alpha / 10);
        mIdBallSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setAlpha(FloatBallSettingActivity.this, progress * 10);
                MyApp.getInstance().showFloatView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdSafeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean ischeck) {
                // Without the overlay permission, any toggle, on or off, opens the permission
                // request, turns the row back off and stops here. The user must toggle again after
                // granting it.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdSafeLayout.setChecked(false);
                    return;
                }

                if (ischeck) {
                    // The tip dialog is shown only until it is accepted once. Acceptance is saved,
                    // so later enables go straight to openWall, while cancelling turns the row
                    // back off.
                    if (DoubleUtils.getShowTip(MyApp.getContext())) {
                        openWall();
                    } else {
                        DoubleUtils.shwoTip(FloatBallSettingActivity.this, new DoubleUtils.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    DoubleUtils.setShowTip(MyApp.getContext(), true);
                                    openWall();
                                } else {
                                    mIdSafeLayout.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    // Turning the row off clears the value saved by setSaveBitmap to an empty
                    // string, then stops the job.
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                    DoubleUtils.getInstance().stop();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The path switch and the run state are re-read on each resume, so the screen reflects
        // changes made while it was hidden.
        mIdPathSwitch.setChecked(DataUtil.getShowPath(MyApp.getContext()));
        mIdSafeLayout.setChecked(DoubleUtils.getInstance().isRunning(this,getPackageName()));

        int type = DataUtil.getBallType(MyApp.getContext());
        // Types 0, 1 and 2 map to move, stop and slide. Any other stored value leaves no button
        // checked.
        switch (type) {
            case 0:
                mIdBtMove.setChecked(true);
                break;
            case 1:
                mIdBtStop.setChecked(true);
                break;
            case 2:
                mIdBtSlide.setChecked(true);
                break;
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdBtMove = findViewById(R.id.id_bt_move);
        mIdBtStop = findViewById(R.id.id_bt_stop);
        mIdBtSlide = findViewById(R.id.id_bt_slide);
        mIdBallSeekbarAlpha = findViewById(R.id.id_ball_seekbar_alpha);
        mIdBallSeekbarWidth = findViewById(R.id.id_ball_seekbar_width);
        mIdPathSwitch = findViewById(R.id.id_path_switch);
        mIdPathLayout = findViewById(R.id.id_path_layout);
        mIdSafeLayout = findViewById(R.id.id_safe_layout);

        // The switch and the radio buttons go through the activity's onClick, while the seek bars
        // and the switch row get their own listeners in init.
        mIdPathSwitch.setOnClickListener(this);
        mIdBtMove.setOnClickListener(this);
        mIdBtStop.setOnClickListener(this);
        mIdBtSlide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_path_switch:
                // The click fires after the switch has flipped, so isChecked already holds the new
                // state to store.
                if (mIdPathSwitch.isChecked()) {
                    DataUtil.setShowPath(MyApp.getContext(), true);
                } else {
                    DataUtil.setShowPath(MyApp.getContext(), false);
                }
                break;
            case R.id.id_bt_move:
                // Each radio button stores its type number, the same 0/1/2 that onResume maps
                // back, then calls showFloatView to apply it.
                DataUtil.setBallType(MyApp.getContext(), 0);
                MyApp.getInstance().showFloatView();
                break;
            case R.id.id_bt_stop:
                DataUtil.setBallType(MyApp.getContext(), 1);
                MyApp.getInstance().showFloatView();

                break;
            case R.id.id_bt_slide:
                DataUtil.setBallType(MyApp.getContext(), 2);
                MyApp.getInstance().showFloatView();
                break;
        }
    }

    private void openWall() {
        // Two permission requests are chained. The DoubleUtils job opens only when the image
        // permission and then the storage permission both succeed. A refusal at either step turns
        // the row back off and shows a warning toast.
        YYPerUtils.image(this, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean success, String message) {
                if (success) {
                    YYPerUtils.sdThree(FloatBallSettingActivity.this, "本地存储权限申请目的：\n读取本地壁纸文件、文件分享、文件保存", new OnPerListener() {
                        @Override
                        public void result(boolean success, String message) {
                            if (success) {
                                DoubleUtils.getInstance().open(FloatBallSettingActivity.this);
                            } else {
                                mIdSafeLayout.setChecked(false);
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    mIdSafeLayout.setChecked(false);
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                }
            }
        });
    }
}
