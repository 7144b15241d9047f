package com.welvonia.slreadtool.AD;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.welvonia.slreadtool.AS.ActionAsSDK;
import com.welvonia.slreadtool.AS.ActionNormalSDK;
import com.welvonia.slreadtool.AS.ControkeyBean;
import com.welvonia.slreadtool.AS.EvenSDK;
import com.welvonia.slreadtool.AS.KeyClickBean;
import com.welvonia.slreadtool.AS.PathViewBean;
import com.welvonia.slreadtool.AS.PathViewSDK;
import com.welvonia.slreadtool.AS.SDK;
import com.welvonia.slreadtool.AS.TopClickType;
import com.welvonia.slreadtool.AS.TopClickTypeBean;
import com.welvonia.slreadtool.App.AutoThread;
import com.welvonia.slreadtool.App.MenuSDK;
import com.welvonia.slreadtool.Bean.FreshNum;
import com.welvonia.slreadtool.Bean.InitFloatBean;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.Bean.SetFloatBean;
import com.welvonia.slreadtool.FloatSDK.ChangViewBean;
import com.welvonia.slreadtool.FloatSDK.FloatUtil;
import com.welvonia.slreadtool.FloatSDK.FloatWindow;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.ActivityUtil;
import com.welvonia.slreadtool.Util.DataUtil;
import com.welvonia.slreadtool.Util.FloatManager;
import com.welvonia.slreadtool.Util.LayoutDialogUtil;
import com.welvonia.slreadtool.wxapi.PayVIPActivity;
import com.welvonia.slreadtool.wxapi.PhoneUtil;
import com.welvonia.slreadtool.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    private static MyApp instance;
    private List<Activity> activityList = new LinkedList<>();


    private AutoThread mAutoThread;

    public static final String BIND_VOLUME_UP = "vlume_up";
    public static final String BIND_VOLUME_DOWN = "vlume_down";
    public static final String BIND_VOLUME_UP_LONG = "vlume_up_long";
    public static final String BIND_VOLUME_DOWN_LONG = "vlume_down_long";
    public static final String BIND_LONG_BACK = "long_back";
    public static final String BIND_LONG_HOME = "long_home";
    public static final String BIND_LONG_RECNET = "long_recent";
    public static final String BIND_SHORT_CUT = "bind_shortcut";
    public static final String BIND_ICON = "bind_icon";
    public static final String BIND_AS_BUTTON = "as_button";


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        EventBus.getDefault().register(this);
        setListen();

    }


    //点击监听 退出
    //捕获按键
    private String mKeyDownFLag = "";
    private Runnable mR;
    private void setListen() {
        EvenSDK.getInstance().setOnKeyClickListener(new EvenSDK.OnKeyClickListener() {
            @Override
            public void onResult(KeyClickBean bean) {
                if (bean != null) {
                    switch (bean.getKeyClickType()) {
                        // Down events only arm the long-press check. Short volume presses are
                        // posted on the matching up event, while Home, Back and Recent have no
                        // short binding and their up events only clear the flag.
                        case Volume_Up_Action_Down:
                            mKeyDownFLag = BIND_VOLUME_UP_LONG;
                            startCheck();
                            break;
                        case Volume_Up_Action_Up:
                            EventBus.getDefault().post(new ControkeyBean(BIND_VOLUME_UP));
                            mKeyDownFLag = "";
                            break;

                        case Volume_Down_Action_Down:
                            mKeyDownFLag = BIND_VOLUME_DOWN_LONG;
                            startCheck();
                            break;
                        case Volume_Down_Action_Up:
                            EventBus.getDefault().post(new ControkeyBean(BIND_VOLUME_DOWN));
                            mKeyDownFLag = "";
                            break;
                        case Home_Action_Down:
                            mKeyDownFLag = BIND_LONG_HOME;
                            startCheck();
                            break;
                        case Home_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Back_Action_Down:
                            mKeyDownFLag = BIND_LONG_BACK;
                            startCheck();
                            break;
                        case Back_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Recent_Action_Down:
                            mKeyDownFLag = BIND_LONG_RECNET;
                            startCheck();
                            break;
                        case Recent_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        // These system long-click types post directly without the timer. They can
                        // arrive in addition to a timer-driven long press for the same key.
                        case BackLongClick:
                            EventBus.getDefault().post(new ControkeyBean(BIND_LONG_BACK));
                            break;
                        case HomeLongClick:
                            EventBus.getDefault().post(new ControkeyBean(BIND_LONG_HOME));
                            break;
                        case RecentLongClick:
                            EventBus.getDefault().post(new ControkeyBean(BIND_LONG_RECNET));
                            break;
                    }
                }
            }
        });


        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.onScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType type) {
                switch (type) {
                    // Turning the screen off stops the running action instead of pausing it.
                    case SCREEN_OFF:
                        stopReadMethod();
                        break;
                }
            }
        });

    }

    /**
     * The red tint is applied only if the float view has been built. EXIT is posted either way, so
     * stopping works even without the float.
     */
    private void stopReadMethod() {
        //为 停止
        if (mPauseColorBg != null) {
            mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
        }
        EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
    }

    /**
     * Each key-down cancels any pending check and re-arms a 1000 ms timer. The long-press event
     * fires only if mKeyDownFLag is still set when the timer runs. An up event clears the flag
     * first, so a press shorter than 1000 ms posts only the short-press binding. Holding longer
     * posts the long-press key, and the up event still posts the short binding afterwards.
     */
    private void startCheck() {
        try {
            //启动定时器检测
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Removing the old runnable keeps two quick presses from both reaching the timer.
            // Without it, a release followed by a second press inside one second could report the
            // first press as long.
            if (mR != null) {
                mHandler.removeCallbacks(mR);
            }
            mR = new Runnable() {
                @Override
                public void run() {
                    //判断开启还是暂停
                    if (TextUtils.isEmpty(mKeyDownFLag)) {
                        //已经松开
                    } else {
                        // The flag is read when the timer fires, not when it was armed. A
                        // different key pressed within the second therefore reports that later
                        // key.
                        EventBus.getDefault().post(new ControkeyBean(mKeyDownFLag));
                    }
                }
            };
            mHandler.postDelayed(mR, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //用于音量键长按触摸屏安全按钮 所用的相关功能
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ControkeyBean bean) {
        // A volume-down long press is treated as stop. It goes through stopReadMethod, so the
        // float turns red and EXIT is broadcast, the same as the exit button or the screen turning
        // off.
        if (bean.getKeyValue().equals(BIND_VOLUME_DOWN_LONG)) {
            //停止 固定悬浮窗
            stopReadMethod();
        }
    }

    private String getCopyText() {
        String text = "";
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = cm.getPrimaryClip();
            if (mClipData != null) {
                ClipData.Item item = mClipData.getItemAt(0);
                if (item != null) {
                    // Only the first clip item is read, and every space is removed, not just the
                    // ends. An item with no text throws inside the try, and the method returns "".
                    text = item.getText().toString().replace(" ", "").trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }


    private static Handler mHandler = new Handler();
    private boolean mHasSet;

    /**
     * SDK init runs once per process, guarded by mHasSet. The display size, database, HTTP and pay
     * setup run again on every call.
     */
    public void init() {
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
        }
        try {
            setWidthAndHeight();
            SaveBeanSqlUtil.getInstance().initDbHelp(this);
            YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
            YYPaySDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void initAD() {
        try {
            ADSDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    private static Context mContext;

    public static int mWidth;
    public static int mHeight;

    /**
     * The deprecated getHeight and getWidth calls return the display size the app is given, which
     * can be smaller than the physical screen.
     */
    private void setWidthAndHeight() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }


    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Every tracked Activity is finished and then the process is killed. Activities are never
     * removed from the list, so it holds every one ever added.
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //这边注意一下 每次 进入就更新一下
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetFloatBean bean) {
        InitFloatBean.FloatType floatType = bean.getFloatType();
        if (bean.isShow()) {
            switch (floatType) {
                case read:
                    FloatUtil.setRead(true);
                    if (FloatWindow.get("actionRead") != null) {
                        FloatWindow.get("actionRead").show();
                    } else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));
                    }
                    break;
            }
        } else {
            switch (floatType) {
                case read:
                    FloatUtil.setRead(false);
                    if (FloatWindow.get("actionRead") != null) {
                        FloatWindow.get("actionRead").hide();
                    } else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitFloatBean bean) {
        InitFloatBean.FloatType floatType = bean.getFloatType();
        switch (floatType) {
            case read:
                setReadView("actionRead");
                // playBean is delayed 200 ms so it runs after setReadView has built the new window
                // and bound the button fields it uses.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playBean();
                    }
                }, 200);
                break;
        }

    }


    private static LinearLayout mReadMainLayout;


    private static ImageView mPausePause;
    private static ImageView mPauseResume;
    private static ImageView mPauseExit;

    private TextView mNum;

    /**
     * Any existing window with this tag is destroyed first, so each build replaces the previous
     * view and rebinds the static button fields to it.
     */
    private void setReadView(String tag) {
        try {
            if (FloatWindow.get(tag) != null) {
                FloatWindow.destroy(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            boolean isLock = FloatUtil.getLockFloatFace(getContext(), "actionRead");
            View myView = View.inflate(getContext(), R.layout.float_auto_read, null);
            //增加个数字提示！
            mNum = myView.findViewById(R.id.id_num);
            mNum.setText("");

            mReadMainLayout = myView.findViewById(R.id.id_record_layout);

            mPauseColorBg = myView.findViewById(R.id.id_pause_color_img);

            mPausePause = myView.findViewById(R.id.id_pause);
            mPauseResume = myView.findViewById(R.id.id_play);

            mPauseExit = myView.findViewById(R.id.id_exit);

            //开启 监听 暂停
            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));

                }
            });

            //开始 监听
            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playBean();

                }
            });

            //退出 监听
            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));

                }
            });

            FloatWindow
                    .with(getApplicationContext())
                    .setView(myView)
                    .setTag(tag)
                    .setMoveType(isLock ? 1 : 2)
                    .setDesktopShow(true)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    .build();
            setAlph(tag);
            setBig(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With accessibility on, this sets the float to its running look and posts RESUME. It assumes
     * setReadView has already assigned mPauseResume, mPausePause and mPauseColorBg.
     */
    private void playBean() {
        //判断是否开启 无障碍
        if (!ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍权限！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
        } else {
            //开启 监听 开始
            mPauseResume.setVisibility(View.GONE);
            mPausePause.setVisibility(View.VISIBLE);
            mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean bean) {
        try {
            switch (bean.getViewName()) {
                case "actionReadBig":
                    //设置大小
                    setBig("actionRead");
                    break;
                case "actionReadAlph":
                    //设置透明度
                    setAlph("actionRead");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static ImageView mPauseColorBg;

    /**
     * The stored alpha is in percent and rounded to one decimal place. For example, 85 becomes
     * 0.85, which formats to "0.8" or "0.9" depending on DecimalFormat's half-even rounding, and
     * is parsed back as a float. Only the "actionRead" tag has a layout to apply it to.
     */
    private void setAlph(String tag) {
        int alph = FloatUtil.getFloatAlaph(getContext(), tag);
        float a = Float.parseFloat(new DecimalFormat("0.0").format(alph / 100f));
        if (tag.equals("actionRead")) {
            if (mReadMainLayout != null) {
                mReadMainLayout.setAlpha(a);
            }
        }
    }

    /**
     * The stored size runs from 0 to 100 and sets each button of the float from 24dp to 56dp; 50
     * gives the layout's own 40dp.
     */
    private void setBig(String tag) {
        int big = FloatUtil.getFloatBig(getContext(), tag);
        int px = (int) ((24 + big * 32 / 100) * getResources().getDisplayMetrics().density);
        if (tag.equals("actionRead")) {
            if (mReadMainLayout != null) {
                for (int i = 0; i < mReadMainLayout.getChildCount(); i++) {
                    ViewGroup.LayoutParams params = mReadMainLayout.getChildAt(i).getLayoutParams();
                    params.width = px;
                    params.height = px;
                }
                mReadMainLayout.requestLayout();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshNum bean) {
        if (mNum != null) {
            mNum.setText(bean.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean bean) {
        TopClickType type = bean.getTopClickType();
        switch (type) {
            // UI toggling sits in try and the thread control in finally, so a view error cannot
            // stop the run state from changing.
            case RESUME:
                try {
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.GONE);
                    }
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // A resume continues the existing thread only if it was paused and a thread
                    // object still exists. Otherwise a new AutoThread is started, for example
                    // after EXIT set mAutoThread to null.
                    if (SDK.pause && mAutoThread != null) {
                        //恢复
                        SDK.pause = false;
                        ToastUtil.success("恢复动作");
                        resumeThread();
                    } else {
                        ToastUtil.success("开始动作");
                        startThread();
                    }
                }
                break;
            case PAUSE:
                try {
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.VISIBLE);
                    }
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //暂停
                    SDK.pause = true;
                    ToastUtil.warning("暂停");
                    pauseThread();
                }
                break;
            // pause is cleared before stopping, so the next RESUME takes the start path rather
            // than trying to resume a discarded thread.
            case EXIT:
                SDK.pause = false;
                stopThread();
                SDK.isRunning = false;
                ToastUtil.warning("已退出动作");
                if (mNum != null) {
                    mNum.setText("");
                    mNum.setVisibility(View.GONE);
                }
                FloatManager.hide(InitFloatBean.FloatType.read);
                break;
        }

    }

    //开始动作
    public void startThread() {
        //判断是否开启 无障碍
        if (!ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍权限！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
            return;
        }

        //判断是否有 悬浮窗权限
        if (!YYPerUtils.hasOp()) {
            YYPerUtils.openOp();
            ToastUtil.warning("请先打开悬浮球！");
            return;
        }

        // Wake-up and accessibility init run on every start, before the thread is created, so that
        // AutoThread starts with them ready.
        ActionNormalSDK.getInstance().wakeUp(this);
        ActionAsSDK.getInstance().init(this);

        if (mNum != null) {
            mNum.setVisibility(View.VISIBLE);
        }
        SDK.isRunning = true;
        mAutoThread = new AutoThread();
        mAutoThread.start();
    }

    public void pauseThread() {
        if (mAutoThread != null) {
            mAutoThread.pauseThread();
        }
    }

    public void resumeThread() {
        if (mAutoThread != null) {
            mAutoThread.resumeThread();
        }
    }

    public void stopThread() {
        try {
            if (mAutoThread != null) {
                mAutoThread.stopThread();
            }
            if (mPausePause != null) {
                mPausePause.setVisibility(View.GONE);
            }
            if (mPauseResume != null) {
                mPauseResume.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is always dropped, even if stopThread throws, so a failed stop never
            // blocks a later start.
            mAutoThread = null;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean bean) {
        int[] path = bean.getPath();
        // The path overlay is shown only when the user setting allows it.
        if (DataUtil.getShowPath(getContext())) {
            PathViewSDK.getInstance().show(getContext(), path, 200);
        }
    }

    /**
     * A saved script restarts the float and the run right away. nowSaveBean is set before playBean
     * posts RESUME so the thread can read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveBean bean) {
        if (bean != null) {
            EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
            //开始动作

            FloatManager.show(InitFloatBean.FloatType.read);

            DataUtil.nowSaveBean = bean;
            playBean();
        }
    }

    //点击录制 默认显示一个按钮控制
    public void showFloatView() {
        try {
            YYFloatViewSDK.getInstance().destroy("locationMove");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            int startX = DataUtil.getlocation(getContext(), "X");
            int startY = DataUtil.getlocation(getContext(), "Y");
            int width = DataUtil.getSize(getContext());
            int alpha = DataUtil.getAlpha(getContext());
            ImageView logo = new ImageView(getContext());
            logo.setImageResource(R.drawable.logo);
            logo.setAlpha(alpha);
            //获取自动状态
            YYFloatView.FloatType type;
            int autoType = DataUtil.getBallType(getContext());
            // Ball type 0 or any unknown value means Move, 1 means Stop and 2 means Slid. The
            // first-data flag below overrides all of them with Stop.
            switch (autoType) {
                case 0:
                    type = YYFloatView.FloatType.Move;
                    break;
                case 1:
                    type = YYFloatView.FloatType.Stop;
                    break;
                case 2:
                    type = YYFloatView.FloatType.Slid;
                    break;
                default:
                    type = YYFloatView.FloatType.Move;
                    break;
            }
            if (DataUtil.getFisrtData(getContext())) {
                type = YYFloatView.FloatType.Stop;
            }
            YYFloatViewSDK.getInstance()
                    .getBulider(getContext())
                    .setTag("locationMove")
                    .setStartX(startX)
                    .setStartY(startY)
                    .setWidth(width)
                    .setHeight(width)
                    .setFloatType(type)
                    .setView(logo)
                    .setShowDuration(-1)//无限时间
                    .setOnMoveListener(
                            new YYFloatView.OnMoveListener() {
                                @Override
                                public void onMove(int X, int Y) {
                                    // The position is saved on every move, so the next
                                    // showFloatView starts where the ball was left.
                                    DataUtil.setlocation(getContext(), X, "X");
                                    DataUtil.setlocation(getContext(), Y, "Y");
                                }
                            }
                    )
                    .setOnViewClickListener(new YYFloatView.OnViewClickListener() {
                        @Override
                        public void onClick(String tag, View view) {
                            //点击按钮
                            MenuSDK.getInstance().showMenu_Slide(getContext());
                        }
                    }).build();
        }
    }

    public void checkTime() {
    }


    //开始动作
    public void doAction(Context context, final SaveBean bean) {
        // The overlay permission is checked before accessibility here, which is the reverse of
        // startThread. This path returns without a toast.
        if (!YYPerUtils.hasOp()) {
            YYPerUtils.openOp();
            return;
        }
        if (!ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍权限！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
        } else {
            //如果权限 OK 则进行下一步
            //保存至 本地
            int doNum = DataUtil.getDoNum(getContext());
            // The counter is incremented and saved before the limit check. A declined dialog
            // therefore still counts the attempt.
            int newNum = doNum + 1;
            DataUtil.setDoNum(getContext(), newNum);

            Log.d(TAG, "newNum=" + newNum);

            boolean isVip = YYPaySDK.getVip(getContext());

            // 判断使用的是本次计数前的次数
            int realNum = isVip ? 0 : doNum;
            if (realNum > 10) {
                //超过阅读 显示广告
                LayoutDialogUtil.showSureDialog(context, "温馨提示", "普通用户自动阅读超出10次后，需完整观看广告才可继续使用哦，希望理解！", true, true, "增加10次", "开通会员", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            //去购买！
                            if (YYPaySDK.getInstance().checkLogin(context))
                                return;
                            ActivityUtil.skipActivity(context, PayVIPActivity.class);
                        } else {
                            //播放广告
                            ADSDK.getInstance().showAD(getContext(), false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean show) {
                                    if (show) {
                                        //清零
                                        DataUtil.setDoNum(getContext(), 0);
                                        startRead(bean);
                                    } else {
                                        ToastUtil.err("需要观看完整广告哦！");
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                startRead(bean);
            }

        }
    }

    /**
     * This only prepares the float and the current script. It does not post RESUME itself.
     */
    private void startRead(SaveBean bean) {
        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
        FloatManager.show(InitFloatBean.FloatType.read);
        DataUtil.nowSaveBean = bean;
    }

}
