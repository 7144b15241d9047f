package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Activity.HelpSwipActivity;
import com.welvonia.slreadtool.Activity.MainActivity;
import com.welvonia.slreadtool.Activity.WebViewActivity;
import com.welvonia.slreadtool.Activity.slreadtoolMenuActivity001;
import com.welvonia.slreadtool.Activity.slsptoolYYUserActivity001;
import com.welvonia.slreadtool.wxapi.AboutUsActivity;
import com.welvonia.slreadtool.wxapi.LoginActivity;
import com.welvonia.slreadtool.wxapi.PayVIPActivity;
import com.welvonia.slreadtool.wxapi.PhoneUtil;
import com.welvonia.slreadtool.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account, VIP and the drawer's items. */
public class AccountTest extends AppTest {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logs in from the drawer as a user does, and comes back to the main screen. */
    static MainActivity login() {
        MainActivity main = launch();
        assertEquals("登录账号", text(main, R.id.id_user_name));
        main.findViewById(R.id.id_login_layout).performClick();
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.id_action).performClick();
        assertTrue(login.isFinishing());
        main.onResume();
        return main;
    }

    @Test
    public void loginShowsTheFreeAccount() {
        MainActivity main = login();
        String id = PhoneUtil.getIMEI(main);
        assertEquals(id, text(main, R.id.id_user_id));
        assertEquals("普通用户", text(main, R.id.id_offtime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_vip_layout).getVisibility());

        main.findViewById(R.id.id_user_id_copy).performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionOffersLoginAgain() {
        MainActivity main = login();
        YYHttpSDK.getInstance().login();
        main.onResume();
        assertEquals("您的登录信息已过期，请重新登录！", dialogMessage());
        assertEquals("登录账号", text(main, R.id.id_user_name));
        pressSure();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void payingStaysUnpaid() {
        MainActivity main = login();
        main.findViewById(R.id.id_vip_layout).performClick();
        Activity pay = next(main);
        assertTrue(pay instanceof PayVIPActivity);
        pay.findViewById(R.id.id_action).performClick();
        assertEquals("支付未完成！", ShadowToast.getTextOfLatestToast());
        main.onResume();
        assertFalse(YYPaySDK.getVip(main));
        assertEquals("普通用户", text(main, R.id.id_offtime));
    }

    @Test
    public void logoutAndDeleteAccount() {
        MainActivity main = login();
        main.findViewById(R.id.id_login_out).performClick();
        pressSure();
        assertEquals("", YYPaySDK.getSessionID(main));
        assertEquals("登录账号", text(main, R.id.id_user_name));

        main = login();
        String session = YYPaySDK.getSessionID(main);
        main.findViewById(R.id.id_del_user).performClick();
        next(main).findViewById(R.id.id_action).performClick();
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertNull(YYHttpSDK.getInstance().findUser(session));
        assertEquals("", YYPaySDK.getSessionID(main));
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        MainActivity main = launch();
        main.findViewById(R.id.id_private).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("file:///android_asset/private.html", page.getStringExtra("url"));
        WebViewActivity web = (WebViewActivity) start(page);
        assertEquals("《隐私政策》", ((TextView) ((android.view.ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString());
        assertEquals("file:///android_asset/private.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        main.findViewById(R.id.id_about_us).performClick();
        Activity about = next(main);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(text(about, R.id.id_info).endsWith("当前版本1.0"));

        main.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(main.getString(R.string.bmd) + "1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(PhoneUtil.getIMEI(main)));

        main.findViewById(R.id.id_bt_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.id_bt_update).performClick();
        assertEquals("market://details?id=com.welvonia.slreadtool", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.bt_help).performClick();
        assertEquals(HelpSwipActivity.class.getName(), opened(main));
    }

    @Test
    public void debugBuildsOpenTheDebugScreens() {
        MainActivity main = launch();
        main.findViewById(R.id.id_login_layout).performLongClick();
        Activity users = next(main);
        assertTrue(users instanceof slsptoolYYUserActivity001);
        assertTrue(text(users, R.id.id_info).contains(PhoneUtil.getIMEI(MyApp.getContext())));
        Activity configs = next(main);
        assertTrue(configs instanceof slreadtoolMenuActivity001);
        assertTrue(text(configs, R.id.id_info).contains("向右滑动 right x30"));
    }
}
