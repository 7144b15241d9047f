/*
 * Drives the app's home screen: a grid of saved swipe configurations read from SaveBeanSqlUtil,
 * plus a side drawer with account, VIP and settings entries. onCreate binds the views and wires
 * the settings listeners. In release builds it also runs the signature check, seeds four default
 * configurations on first launch, and shows the floating ball when overlay permission and the
 * stored preference both allow it. onResume runs on every return to the screen and re-reads the
 * switch state, the accessibility tip, the account area and the grid, so edits made on other
 * screens appear without explicit callbacks. freshView is the single place that maps the YYPaySDK
 * session and VIP values onto the drawer views, and is called from login, logout and network paths
 * alike.
 */
package com.welvonia.slreadtool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.welvonia.slreadtool.AD.ADSDK;
import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.AD.OnBasicListener;
import com.welvonia.slreadtool.AS.ActionAsSDK;
import com.welvonia.slreadtool.AS.ActionNormalSDK;
import com.welvonia.slreadtool.AS.OpenAsBean;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.R;
import com.welvonia.slreadtool.Util.ActivityUtil;
import com.welvonia.slreadtool.Util.DataUtil;
import com.welvonia.slreadtool.Util.DebugUtli;
import com.welvonia.slreadtool.Util.LayoutDialogUtil;
import com.welvonia.slreadtool.Util.TimeUtils;
import com.welvonia.slreadtool.wxapi.AboutUsActivity;
import com.welvonia.slreadtool.wxapi.DelUserActivity;
import com.welvonia.slreadtool.wxapi.HttpUtilXYPro;
import com.welvonia.slreadtool.wxapi.LoginActivity;
import com.welvonia.slreadtool.wxapi.PayVIPActivity;
import com.welvonia.slreadtool.wxapi.PhoneUtil;
import com.welvonia.slreadtool.wxapi.YYPaySDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on EventBus while alive and acts as the click listener for the help button, add
 * button, float row, float switch and accessibility tip.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";


    /**
     * View references are assigned once in initView and read by freshView, onResume and the
     * listeners, so initView must run before any of them.
     */
    private ScrollView mIdScrollvewi;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private LinearLayout mIdUserIdLayout;
    private ImageView mIdUserIdCopy;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private RoundedImageView mImgUserLogo;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private LinearLayout mIdGdtLayout;
    private LinearLayout mIdPermissionDialogLayout;
    private LinearLayout mIdTipLayout;
    private ImageView mImgBg;
    private TitleBarView mIdTitleBar;
    private ImageView mBtHelp;
    private SwitchCompat mIdFrontSwitch;
    private LinearLayout mIdFloatLayout;
    private View mIdServerLine;


    /**
     * Grid of saved configurations; its adapter is replaced wholesale by showListView rather than
     * updated in place.
     */
    private MyGridView mIdGridview;
    private LinearLayout mIdEmpty;
    private TextView mIdAdd;
    /**
     * Shared by the drawer web-page items and the long-press edit action; each use builds a fresh
     * Intent, so no extras carry over between launches.
     */
    private Intent mIntent;

    /**
     * Order matters: the layout must be set before initView looks up views, and initView before
     * initSetting and the title bar listener attach to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_main_new);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy mirrors this with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化UI
        initView();
        // 初始化设置
        initSetting();

        // The title bar's back button is reused to open the left drawer, and its menu button opens
        // the floating ball settings screen.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, FloatBallSettingActivity.class);
            }

            @Override
            public void onTitleClick(View view) {
            }
        });


        // Only release builds run the signature check, and a failed check exits the whole app
        // before the rest of setup runs.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {//如果为正式版本
            if (!YYSDK.getInstance().isRightSign(SignEnum.shengluo)) {
                MyApp.getInstance().exit();
            }
        }

        // Runs before the grid is first filled in onResume, so a first launch shows the four
        // default entries immediately.
        initFirstData();

        // The ball is shown only when overlay permission is granted and the user's stored
        // preference is on; either one false leaves it hidden.
        if (YYPerUtils.hasOp() && DataUtil.getShowBall(MyApp.getContext())) {
            MyApp.getInstance().showFloatView();
            YYFloatViewSDK.getInstance().show("locationMove");
        }

        MyApp.getInstance().checkTime();

        // In debug builds a long press on the login area opens two activities back to back and
        // consumes the event, so no click follows.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLoginLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivity.this,slreadtoolMenuActivity001.class);
                    ActivityUtil.skipActivity(MainActivity.this,slsptoolYYUserActivity001.class);
                    return true;
                }
            });
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which is required because the handler
     * changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenAsBean event) {
        // The tip banner is shown exactly when checkAs reports false, the same rule onResume
        // applies.
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every return to this screen, so state changed elsewhere (float preference,
     * accessibility setting, login, saved configurations) is re-read here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Syncs the switch with the stored flag because the floating ball settings screen may have
        // changed it.
        mIdFrontSwitch.setChecked(DataUtil.getShowBall(MainActivity.this));
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
        // When ADSDK.mIsGDT is set the login area, logout and account-deletion items are hidden
        // and no user data is fetched; otherwise the account area is shown and refreshed.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }

        // The grid is rebuilt from the database each time, so configurations added or edited in
        // AddSwipActivity show up on return.
        showListView();
    }


    /**
     * Reads every saved configuration and installs a new adapter; the adapter adds one extra tile,
     * so three saved entries produce four tiles.
     */
    private void showListView() {
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAll();
        // When the table is empty the grid is cleared and only the empty-state view is shown.
        if (list.size() > 0) {
            mIdEmpty.setVisibility(View.GONE);
            FlaotAdapter flaotAdapter = new FlaotAdapter(list);
            mIdGridview.setAdapter(flaotAdapter);
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
            mIdGridview.setAdapter(null);
        }
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Every later method dereferences these fields, so a view ID missing from
        // activity_main_new would surface as a NullPointerException at first use.
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mBtHelp = findViewById(R.id.bt_help);
        // These views share the activity's onClick, which dispatches on the view ID.
        mBtHelp.setOnClickListener(this);
        mIdPermissionDialogLayout = findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = findViewById(R.id.id_tip_layout);
        mImgBg = findViewById(R.id.img_bg);
        mIdFrontSwitch = findViewById(R.id.id_front_switch);
        mIdFloatLayout = findViewById(R.id.id_float_layout);
        mIdFrontSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mIdTipLayout.setOnClickListener(this);


        // Separate add button inside the empty-state area; the grid's own plus tile covers the
        // non-empty case.
        mIdAdd = findViewById(R.id.id_add);
        mIdAdd.setOnClickListener(this);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    /**
     * Dispatches clicks by view ID; IDs without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_help:
                ActivityUtil.skipActivity(MainActivity.this, HelpSwipActivity.class);
                break;
            case R.id.id_add:
                ActivityUtil.skipActivity(MainActivity.this, AddSwipActivity.class);
                break;
            case R.id.id_float_layout:
                // Without overlay permission the app asks for it and forces the switch off, so the
                // stored preference is never turned on without permission.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                    return;
                }
                // Tapping the row does not toggle the switch by itself, so the switch is flipped
                // here by hand and the new value is stored.
                if (mIdFrontSwitch.isChecked()) {
                    mIdFrontSwitch.setChecked(false);
                    DataUtil.setShowBall(MainActivity.this, false);
                } else {
                    mIdFrontSwitch.setChecked(true);
                    DataUtil.setShowBall(MainActivity.this, true);
                }
                break;
            case R.id.id_front_switch:
                // By the time a CompoundButton's click listener runs it has already toggled
                // itself, so the missing-permission path must reset it to unchecked.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                    return;
                }
                // The switch has already flipped, so its current checked state is stored as the
                // preference.
                DataUtil.setShowBall(MainActivity.this, mIdFrontSwitch.isChecked());
                break;
            case R.id.id_tip_layout:
                // Shows setup steps in a confirm dialog; only the confirm button opens the system
                // accessibility settings, and cancel does nothing.
                LayoutDialogUtil.showSureDialog(this, "请先打开无障碍权限", "步骤如下：\n1.找到【无障碍】;\n2.找到【已下载】;\n3.找到【懒猫翻页器】，然后打开;\n4.如无法开启或提示遮挡，请重启手机;", true, false, "取消", "前往打开", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean ensure) {
                        if (ensure) {
                            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                        }
                    }
                });
                break;
        }
    }


    /**
     * 初始化默认数据
     */
    private void initFirstData() {
        // Guarded by a stored first-run flag, so the defaults are written once; the flag is
        // cleared only after all four inserts, so an exception partway through leaves it set.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            // Seeds the floating ball position at 300 on both axes, size 150 and alpha 1000
            // through DataUtil.
            DataUtil.setlocation(this, 300, "X");
            DataUtil.setlocation(this, 300, "Y");
            DataUtil.setSize(this, 150);
            DataUtil.setAlpha(this, 1000);

            // Four preset configurations named for the up, down, left and right swipes; they
            // differ in direction and in some numeric constructor arguments, and each gets a fresh
            // ID and the current time.
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向上滑动", "", "up", 50, 2000, 300, 0, 0, 0, 0, TimeUtils.getCurrentTime(), ""));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向下滑动", "", "down", 50, 2000, 300, 0, 0, 0, 0, TimeUtils.getCurrentTime(), ""));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向左滑动", "", "left", 20, 2000, 500, 0, 0, 0, 0, TimeUtils.getCurrentTime(), ""));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向右滑动", "", "right", 30, 2000, 800, 0, 0, 0, 0, TimeUtils.getCurrentTime(), ""));
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * Unregisters on destroy so EventBus keeps no reference to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化设置选项
     */
    private void initSetting() {
        // The VIP page opens only when checkLogin returns false; a true result stops here and
        // leaves handling to YYPaySDK.
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                } else {
                    ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
                }
            }
        });
        // Calls checkLogin only for its effect; its result is ignored.
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });

        // Shows the installed version from PhoneUtil as the detail text of the update item.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出当前程序
                MyApp.getInstance().exit();
            }
        });

        // Copies the same PhoneUtil.getIMEI value that freshView shows as the user ID, then shows
        // a success toast; setCopyText prints any exception instead of reporting it to the user.
        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
        // MyNameDetailView listeners must implement onChecked too; these items react only to
        // onItemClick.
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        // Logout asks for confirmation; on confirm the session is cleared and freshView switches
        // the drawer to its logged-out state.
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean ensure) {
                        if (ensure) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean checked) {
            }
        });
        // Both legal pages open in WebViewActivity with a title and a URL built from ADSDK.HOST.
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean checked) {
            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean checked) {
            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                shareApk();
            }

            @Override
            public void onChecked(boolean checked) {
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Only a connected device with a non-empty session ID queries the server; offline or
        // logged-out cases redraw from locally stored values only.
        if (isNetworkConnected(MyApp.getContext())) {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//登录了
                findUserBean();
            } else {//未登录
                freshView();
            }
        } else {
            freshView();
        }
    }

    /**
     * Returns false for a null context or when there is no active network, otherwise whether the
     * active network is available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 查询用户信息
     */
    void findUserBean() {
        // Draws the cached account state at once so the drawer is filled while the request is
        // pending.
        freshView();
        // The first listener redraws after the request whether or not it succeeded; the second
        // reports whether the session has gone offline.
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // For an offline session the drawer is redrawn, then a dialog offers to log in
                // again (confirm) or exit the app (cancel).
                if (isOffLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean ensure) {
                            if (ensure) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // The login screen is started from the application context, not an
                                // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that
                                // case.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 刷新状态
     */
    private void freshView() {
        // Chooses one of three states: logged in as VIP, logged in without VIP, or logged out. Any
        // exception is printed and leaves the views as they were.
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {//登录了
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                // The displayed user ID is the PhoneUtil.getIMEI value, the same one the copy
                // button puts on the clipboard.
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));

                // Both login kinds show logout and delete items; they differ only in the name and
                // avatar shown, using stored profile values or the device brand and model with the
                // app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {//使用微信登录了
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {//未使用微信登录
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this).load(R.drawable.icon).into(mImgUserLogo);
                }
                // For VIP users the expiry line is visible unless ADSDK.mIsGDT is set, the VIP
                // badge is shown and the upgrade entry is hidden.
                if (YYPaySDK.getVip(MyApp.getContext())) {//是VIP
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String off_time = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string starting with "21" gets the permanent-member label; any
                    // other value is shown as a date after the "到期时间：" prefix.
                    if (off_time.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + off_time);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {//不是VIP
                    // Non-VIP users see the ordinary-user label and the upgrade entry, without the
                    // VIP badge.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {//未登录
                // Logged-out state hides the ID row, VIP badge, upgrade, logout and delete items
                // and shows the login prompt with its background image.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过应用市场
     */
    public void openByMarket(Context context, String packageName) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("market://details?id=" + packageName));
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 意见反馈
     */
    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the body carries
            // device brand, model, Android version and the user ID.
            Intent data = new Intent(Intent.ACTION_SENDTO);

            String bottom = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion());
            data.putExtra(Intent.EXTRA_TEXT, bottom);
            startActivity(data);
        } catch (Exception e) {
            // Reached when no app can send the mail or a string lookup fails; the user gets a
            // warning toast.
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }

    /**
     * 分享此应用
     */
    private void shareApk() {
        // Shares a plain-text link built from this package name through the system chooser titled
        // "分享到".
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        textIntent.setType("text/plain");
        startActivity(Intent.createChooser(textIntent, "分享到"));
    }

    /**
     * 设置粘贴板
     *
     * @param context
     * @param text
     */
    public void setCopyText(Context context, String text) {
        // Puts the text on the clipboard as plain text labelled "Label"; failures are printed, not
        // thrown.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the home grid: one tile per saved configuration plus a trailing plus tile, each
     * inflated fresh with its own listeners.
     */
    private class FlaotAdapter extends BaseAdapter {
        private List<SaveBean> mList;

        /**
         * Keeps the list passed in; showListView builds a new adapter instead of mutating this
         * one.
         */
        public FlaotAdapter(List<SaveBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // The extra count is the plus tile, so three saved items give positions 0 to 2 for
            // entries and position 3 for the plus tile.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so each tile's listeners close over the
            // SaveBean for that position only.
            View view = View.inflate(MainActivity.this, R.layout.iv_home_action, null);
            LinearLayout mIdPressMain = view.findViewById(R.id.id_press_main);
            ImageView mBtAdd = view.findViewById(R.id.bt_add);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            TextView mIdActionName = view.findViewById(R.id.id_action_name);

            int size = mList.size();
            // Position equal to the list size is the trailing plus tile; every lower position maps
            // to a saved configuration.
            if (position == size) {//显示加号
                mBtAdd.setVisibility(View.VISIBLE);
                mIdPressMain.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-VIP users are held to five configurations: with five saved, tapping
                        // plus shows the VIP prompt; with four it opens the add screen.
                        if (mList.size() >= 5 && !YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(MainActivity.this,"普通用户最多只能添加5组配置哦！");
                        } else {
                            ActivityUtil.skipActivity(MainActivity.this, AddSwipActivity.class);
                        }
                    }
                });
            } else {
                mBtAdd.setVisibility(View.GONE);
                mIdPressMain.setVisibility(View.VISIBLE);
                final SaveBean saveBean = mList.get(position);
                mIdActionName.setText(saveBean.getSave_name());
                // Picks the icon by the stored direction; any value other than up, down, left or
                // right gets the generic settings icon.
                switch (saveBean.getAction_direct()) {
                    case "up":
                        Glide.with(MainActivity.this).load(R.drawable.d_up).into(mIdImg);
                        break;
                    case "down":
                        Glide.with(MainActivity.this).load(R.drawable.d_down).into(mIdImg);
                        break;
                    case "left":
                        Glide.with(MainActivity.this).load(R.drawable.d_left).into(mIdImg);
                        break;
                    case "right":
                        Glide.with(MainActivity.this).load(R.drawable.d_right).into(mIdImg);
                        break;
                    default:
                        Glide.with(MainActivity.this).load(R.drawable.d_set).into(mIdImg);
                        break;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap runs the configuration through MyApp.doAction.
                        MyApp.getInstance().doAction(MainActivity.this, saveBean);
                    }
                });
                // A long press opens a three-item bottom menu and returns true, so no click fires
                // after it.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String[] listData = new String[]{"重新编辑", "修改名称", "删除配置"};
                        YYSDK.getInstance().showBottomListMenu(MainActivity.this, null, listData, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Menu indexes follow the listData order: 0 edit, 1 rename, 2
                                // delete.
                                switch (position) {
                                    case 0:
                                        // Editing reopens AddSwipActivity with this entry's
                                        // save_id; the grid is rebuilt by onResume on return.
                                        mIntent = new Intent(MainActivity.this,AddSwipActivity.class);
                                        mIntent.putExtra("save_id",saveBean.getSave_id());
                                        startActivity(mIntent);
                                        break;
                                    case 1:
                                        YYSDK.getInstance().showEdit(MainActivity.this, "修改名称", "请输入名称", saveBean.getSave_name(), new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                // Blank names are ignored. A non-blank name is
                                                // written back through the same add call used for
                                                // new entries, and only this tile's label is
                                                // updated, with no grid reload.
                                                if (!TextUtils.isEmpty(text)) {
                                                    saveBean.setSave_name(text);
                                                    SaveBeanSqlUtil.getInstance().add(saveBean);
                                                    mIdActionName.setText(text);
                                                }
                                            }
                                        });
                                        break;
                                    case 2:
                                        LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "删除后无法恢复，您确认要删除改配置么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean ensure) {
                                                if (ensure) {
                                                    // After confirmed deletion the grid is rebuilt from
                                                    // the database, which also shows the empty state if
                                                    // this was the last entry.
                                                    SaveBeanSqlUtil.getInstance().delByID(saveBean.getSave_id());
                                                    showListView();
                                                }
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        return true;
                    }
                });
            }
            return view;
        }
    }

    /**
     * 获取动作描述
     *
     * @param bean
     */
    private String getDetail(SaveBean bean) {
        StringBuffer stringBuffer = new StringBuffer();

        // A direction outside the four cases adds no prefix, giving for example "滑动3次".
        switch (bean.getAction_direct()) {
            case "up":
                stringBuffer.append("向上");
                break;

            case "down":
                stringBuffer.append("向下");
                break;

            case "left":
                stringBuffer.append("向左");
                break;

            case "right":
                stringBuffer.append("向右");
                break;
        }
        stringBuffer.append("滑动");
        stringBuffer.append(bean.getAction_repeat() + "次");
        return stringBuffer.toString();
    }

}
