/*
 * Creates or edits one saved swipe action: a name, a direction, a pause that is either fixed or a
 * random min–max range, a repeat count, a swipe duration and, for the "set" direction, a custom
 * start and end point. onCreate fills the fields from the stored SaveBean when a save_id extra is
 * given, or from defaults, then mirrors them into radios and labels. onClick dialogs change the
 * fields and labels, and the title bar menu calls saveData, which hands a SaveBean to
 * SaveBeanSqlUtil.add. Custom points pass to and from SetSwipActivity through the static DataUtil
 * fields, read back in onResume.
 */
package com.welvonia.slreadtool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvonia.slreadtool.AD.ADSDK;
import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.DataUtil;
import com.welvonia.slreadtool.Util.EditDialogUtil;
import com.welvonia.slreadtool.Util.LogUtil;
import com.welvonia.slreadtool.Util.MathUtils;
import com.welvonia.slreadtool.Util.RandomUtil;
import com.welvonia.slreadtool.Util.TimeUtils;
import com.welvonia.slreadtool.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class AddSwipActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddSwipActivity";
    private TitleBarView mIdTitleBar;
    private MyEditView mEditName;
    private RadioButton mDirectLeft;
    private RadioButton mDirectRight;
    private RadioButton mDirectUp;
    private RadioButton mDirectDown;
    private TextView mIdStopTime;
    private LinearLayout mIdStopTimeEdit;
    private TextView mIdRepeat;
    private LinearLayout mIdRepeatEdit;
    private TextView mIdSwipTime;
    private LinearLayout mIdSwipTimeEdit;
    /**
     * One of "left", "right", "up", "down" or "set"; saveData refreshes it from whichever radio is
     * checked before storing it.
     */
    private String mAction_direct;
    /**
     * Fixed pause in milliseconds; the label shows it only while mOther is empty.
     */
    private int mStop_duration;
    private int mSwip_duration;
    private int mAction_repeat;
    private Intent mIntent;

    private String mSave_id;
    private SaveBean mSaveBean;

    /**
     * Custom swipe start (mX0, mY0) and end (mX1, mY1); all four at zero means no points have been
     * chosen yet, which makes the direct_set click seed default points.
     */
    private int mX0;
    private int mY0;
    private int mX1;
    private int mY1;
    private TextView mTvSetDiection;
    private RadioButton mDirectSet;
    /**
     * Random pause range as "min#max", for example "500#1500"; an empty string marks the pause as
     * fixed, and the label then falls back to mStop_duration.
     */
    private String mOther;

    /**
     * initView must run before setTitle and before the loading below, because both use the views
     * it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_swip);
        initView();
        setTitle();

        mSave_id = getIntent().getStringExtra("save_id");
        if (!TextUtils.isEmpty(mSave_id)){
            // In edit mode every field comes from the stored record, so saveData later writes the
            // same bean back with the user's changes applied.
            mSaveBean = SaveBeanSqlUtil.getInstance().searchByID(mSave_id);
            mAction_direct = mSaveBean.getAction_direct();
            mStop_duration = mSaveBean.getStop_duration();
            mAction_repeat = mSaveBean.getAction_repeat();
            mSwip_duration = mSaveBean.getSwip_duration();
            mEditName.setText(mSaveBean.getSave_name());
            mX0 = mSaveBean.getX0();
            mY0 = mSaveBean.getY0();
            mX1 = mSaveBean.getX1();
            mY1 = mSaveBean.getY1();
            // SetSwipActivity and onResume share the points through DataUtil, so it starts from these.
            DataUtil.mX0 = mX0;
            DataUtil.mY0 = mY0;
            DataUtil.mX1 = mX1;
            DataUtil.mY1 = mY1;
            mOther = mSaveBean.getOther();
        }else{
            // A new record starts as a left swipe with a 2000 ms fixed pause, 10 repeats and a 300
            // ms swipe.
            mAction_direct = "left";
            mStop_duration = 2000;
            mAction_repeat = 10;
            mSwip_duration = 300;
            mOther = "";
        }

        LogUtil.d(TAG,"随机时间："+mOther);

        // The radio matching the loaded direction is checked, and the coordinate label is shown
        // only for "set".
        switch (mAction_direct){
            case "left":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectLeft.setChecked(true);
                break;
            case "right":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectRight.setChecked(true);
                break;
            case "up":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectUp.setChecked(true);
                break;
            case "down":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectDown.setChecked(true);
                break;
            case "set":
                mTvSetDiection.setVisibility(View.VISIBLE);
                mDirectSet.setChecked(true);
                break;
        }


        // The text is set even while hidden, so switching to "set" later already shows points; for
        // a new record the int fields are still 0, giving (0,0) to (0,0).
        mTvSetDiection.setText("从("+mX0+","+mY0+")滑动到("+mX1+","+mY1+")");

        // Example: mOther "500#1500" shows "500～1500毫秒", while an empty mOther with the default
        // shows "2000毫秒".
        if (!TextUtils.isEmpty(mOther)){
            String[] split = mOther.split("#");
            mIdStopTime.setText(""+split[0]+"～"+split[1]+"毫秒");
        }else {
            mIdStopTime.setText(mStop_duration+"毫秒");
        }
        mIdRepeat.setText(""+mAction_repeat+"次");
        mIdSwipTime.setText(""+mSwip_duration+"毫秒");
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                saveData();
            }
        });
    }

    /**
     * An empty name shows a warning and keeps the screen open; otherwise the direction is re-read
     * from the radios, where a later check overrides an earlier one.
     */
    private void saveData() {
        String save_name = mEditName.getText();
        if (TextUtils.isEmpty(save_name)){
            ToastUtil.warning("请先输入名称");
            return;
        }

        if (mDirectLeft.isChecked()){
            mAction_direct = "left";
        }
        if (mDirectRight.isChecked()){
            mAction_direct = "right";
        }
        if (mDirectUp.isChecked()){
            mAction_direct = "up";
        }
        if (mDirectDown.isChecked()){
            mAction_direct = "down";
        }
        if (mDirectSet.isChecked()){
            mAction_direct = "set";
        }

        //判断是否二次编辑
        if (mSaveBean != null){
            mSaveBean.setSave_name(save_name);
            mSaveBean.setAction_direct(mAction_direct);
            mSaveBean.setStop_duration(mStop_duration);
            mSaveBean.setSwip_duration(mSwip_duration);
            mSaveBean.setAction_repeat(mAction_repeat);
            mSaveBean.setOther(mOther);

            mSaveBean.setX0(mX0);
            mSaveBean.setY0(mY0);
            mSaveBean.setX1(mX1);
            mSaveBean.setY1(mY1);

            // The loaded bean, still carrying its own id, is passed back to add.
            SaveBeanSqlUtil.getInstance().add(mSaveBean);
        }else {
            // A new record gets a fresh TimeUtils.createID id, the type "hand", an empty string
            // after the name and the current time as its last timestamp.
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null,TimeUtils.createID(),"hand", save_name,"",mAction_direct
                    ,mAction_repeat
                    ,mStop_duration
                    ,mSwip_duration
                    ,mX0
                    ,mY0
                    ,mX1
                    ,mY1
                    ,TimeUtils.getCurrentTime(),mOther));
        }

        ToastUtil.success("保存成功");
        //判断是否是广点通版本
        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())){
            finish();
        }else {
           // An ad is shown only when getRandomNum(1,4) returns 2, and the screen closes once the
           // ad listener reports back, whatever its result.
           if (RandomUtil.getRandomNum(1,4) == 2){
               ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                   @Override
                   public void result(boolean isok) {
                       finish();
                   }
               });
           }else {
               finish();
           }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, when DataUtil holds the loaded coordinates.
        if (mDirectSet.isChecked()){
            // Copying back means saveData stores the points chosen in SetSwipActivity rather than
            // the ones loaded earlier.
            mX0 =DataUtil.mX0;
            mY0 = DataUtil.mY0;
            mX1 = DataUtil.mX1;
            mY1 = DataUtil.mY1;

            mTvSetDiection.setText("从("+mX0+","+mY0+")滑动到("+mX1+","+mY1+")");
        }
    }

    /**
     * The three row layouts open the editing dialogs; the direction radios only toggle the
     * coordinate label, except direct_set, which may also open SetSwipActivity.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mEditName = findViewById(R.id.edit_name);
        mDirectLeft = findViewById(R.id.direct_left);
        mDirectRight = findViewById(R.id.direct_right);
        mDirectUp = findViewById(R.id.direct_up);
        mDirectDown = findViewById(R.id.direct_down);
        mIdStopTime = findViewById(R.id.id_stop_time);
        mIdStopTimeEdit = findViewById(R.id.id_stop_time_edit);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdRepeatEdit = findViewById(R.id.id_repeat_edit);
        mIdSwipTime = findViewById(R.id.id_swip_time);
        mIdSwipTimeEdit = findViewById(R.id.id_swip_time_edit);

        mIdStopTimeEdit.setOnClickListener(this);
        mIdRepeatEdit.setOnClickListener(this);
        mIdSwipTimeEdit.setOnClickListener(this);

        mDirectSet = findViewById(R.id.direct_set);
        mTvSetDiection = findViewById(R.id.tv_set_diection);
        mDirectSet.setOnClickListener(this);
        mDirectLeft.setOnClickListener(this);
        mDirectRight.setOnClickListener(this);
        mDirectUp.setOnClickListener(this);
        mDirectDown.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The four fixed-direction radios only hide the coordinate label; mAction_direct for them
        // is taken from the radios when saving.
        switch (view.getId()) {
            case R.id.direct_left:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_right:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_up:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_down:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_set:

                // The custom direction is VIP-only; a VIP gets mAction_direct set at once and
                // SetSwipActivity opened with the same save_id.
                if (YYPaySDK.getVip(MyApp.getContext())){
                    mAction_direct = "set";
                    mTvSetDiection.setVisibility(View.VISIBLE);
                    //初始化一次值
                    if (mX0 == 0 && mY0 == 0 && mX1 == 0 && mY1 == 0){
                        // Example: on a 1080 x 1920 screen the default is a vertical swipe at x
                        // 540 from y 384 to y 1536; the height is divided by 5 before multiplying
                        // by 4.
                        DataUtil.mX0 = MyApp.mWidth /2;
                        DataUtil.mX1 = MyApp.mWidth /2;
                        DataUtil.mY0 = MyApp.mHeight / 5;
                        DataUtil.mY1 =  MyApp.mHeight / 5 * 4;
                    }
                    mIntent = new Intent(this, SetSwipActivity.class);
                    mIntent.putExtra("save_id",mSave_id);
                    startActivity(mIntent);
                }else {
                    // The tap has already checked the set radio, so the radio for the previous
                    // direction is checked again before the set radio is cleared and the VIP
                    // prompt is shown.
                    switch (mAction_direct){
                        case "left":
                            mDirectLeft.setChecked(true);
                            break;
                        case "right":
                            mDirectRight.setChecked(true);
                            break;
                        case "up":
                            mDirectUp.setChecked(true);
                            break;
                        case "down":
                            mDirectDown.setChecked(true);
                            break;
                    }
                    mDirectSet.setChecked(false);
                    YYPaySDK.checkVIP(this,"此功能需要会员才可以支持哦！");
                }
                break;
            case R.id.id_stop_time_edit:
                //判断 停留时间是否固定时间或者随机时间
                String[] list = new String[]{"固定时间","随机时间"};
                // Index 0 edits a fixed pause, index 1 a random range, which only VIP users may
                // set.
                YYSDK.getInstance().showPopup(this, list, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int index, String title) {
                        if (index == 0){
                            //固定时间
                            EditDialogUtil.getInstance().edit(AddSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    , "停留时间"
                                    , null
                                    , "请输入停留时间，单位毫秒"
                                    , "" + mStop_duration
                                    , new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String trim) {
                                    try {
                                        // A fixed value clears mOther, so label and saved record
                                        // switch back from the range; if parsing throws, neither
                                        // field changes and an error toast appears.
                                        mStop_duration = MathUtils.parseInt(trim);
                                        mOther = "";
                                        mIdStopTime.setText(mStop_duration +"毫秒");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.err("数据转换错误！");
                                    }
                                }
                            });
                        }
                        if (index == 1){
                         //判断是否是VIP
                            if (YYPaySDK.getVip(MyApp.getContext())){
                                //是VIP
                                EditDialogUtil.getInstance().editRandom(AddSwipActivity.this, new EditDialogUtil.EditRandomMethod() {
                                    @Override
                                    public void edit(int min, int max) {
                                        // Example: min 500 and max 1500 give "500#1500";
                                        // mStop_duration is kept but no longer shown.
                                        mOther =""+min+"#"+max;
                                        if (!TextUtils.isEmpty(mOther)){
                                            String[] split = mOther.split("#");
                                            mIdStopTime.setText(""+split[0]+"～"+split[1]+"毫秒");
                                        }else {
                                            mIdStopTime.setText(mStop_duration+"毫秒");
                                        }
                                    }
                                });

                            }else {
                                //提示成为VIP
                                YYPaySDK.checkVIP(AddSwipActivity.this,"此功能需要会员才可以支持哦！");
                            }
                        }
                    }
                });

                break;
            case R.id.id_repeat_edit:
                EditDialogUtil.getInstance().edit(AddSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , "翻页次数"
                        , null
                        , "请输入翻页次数，单位次"
                        , "" + mAction_repeat
                        , new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String trim) {
                        try {
                            // As with the pause, field and label change only when
                            // MathUtils.parseInt succeeds.
                            mAction_repeat = MathUtils.parseInt(trim);
                            mIdRepeat.setText(mAction_repeat +"次");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
            case R.id.id_swip_time_edit:
                EditDialogUtil.getInstance().edit(AddSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , "滑动时间"
                        , null
                        , "请输入滑动时间，单位毫秒"
                        , "" +mSwip_duration
                        , new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String trim) {
                        try {
                            mSwip_duration = MathUtils.parseInt(trim);
                            mIdSwipTime.setText(mSwip_duration +"毫秒");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
        }
    }

    public interface OnTimerBeanListener{
        void result(boolean isok, String save_id, String timer_id, boolean isnode);
    }

}
