package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvonia.slreadtool.AD.MyApp;
import com.welvonia.slreadtool.Activity.AddSwipActivity;
import com.welvonia.slreadtool.Activity.MainActivity;
import com.welvonia.slreadtool.Activity.SetSwipActivity;
import com.welvonia.slreadtool.Bean.SaveBean;
import com.welvonia.slreadtool.Bean.SaveBeanSqlUtil;
import com.welvonia.slreadtool.View.SwipeView;
import com.welvonia.slreadtool.wxapi.LoginActivity;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The configs on the main grid, and the screens that edit them. */
public class ConfigsTest extends AppTest {
    static View cell(MainActivity main, int index) {
        GridView grid = main.findViewById(R.id.id_gridview);
        return grid.getAdapter().getView(index, null, grid);
    }

    static void menu(android.app.Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        idle();
    }

    static void type(String... texts) {
        View view = shadowOf(dialog()).getView();
        for (int i = 0; i < texts.length; i++) {
            EditText field = view instanceof EditText ? (EditText) view : (EditText) ((ViewGroup) view).getChildAt(i);
            field.setText(texts[i]);
        }
        pressSure();
    }

    static void setVip() {
        MyApp.getContext().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
    }

    static SaveBean last() {
        List<SaveBean> all = SaveBeanSqlUtil.getInstance().searchAll();
        return all.get(all.size() - 1);
    }

    @Test
    public void addTileSavesANewConfig() {
        MainActivity main = launch();
        cell(main, 4).performClick();
        AddSwipActivity add = (AddSwipActivity) next(main);
        ((MyEditView) add.findViewById(R.id.edit_name)).setText("下一页");
        add.findViewById(R.id.direct_up).performClick();
        add.findViewById(R.id.id_repeat_edit).performClick();
        type("5");
        menu(add);

        SaveBean bean = last();
        assertEquals(5, SaveBeanSqlUtil.getInstance().searchAll().size());
        assertEquals("下一页", bean.getSave_name());
        assertEquals("up", bean.getAction_direct());
        assertEquals(5, bean.getAction_repeat());
        assertEquals(2000, bean.getStop_duration());
        assertTrue(add.isFinishing());
    }

    @Test
    public void badInputIsRefused() {
        launch();
        AddSwipActivity add = Robolectric.buildActivity(AddSwipActivity.class).setup().get();
        add.findViewById(R.id.id_swip_time_edit).performClick();
        type("1.5");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("300毫秒", ((TextView) add.findViewById(R.id.id_swip_time)).getText().toString());

        menu(add);
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        assertEquals(4, SaveBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void freeUsersStopAtFiveConfigs() {
        launch();
        SaveBeanSqlUtil.getInstance().add(new SaveBean(null, "fifth", "hand", "第五", "", "up", 1, 1, 1, 0, 0, 0, 0, "", ""));
        MainActivity main = launch();
        cell(main, 5).performClick();
        assertEquals("普通用户最多只能添加5组配置哦！", dialogMessage());
        pressSure();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressEditsRenamesAndDeletes() {
        MainActivity main = launch();
        String id = SaveBeanSqlUtil.getInstance().searchAll().get(0).getSave_id();

        cell(main, 0).performLongClick();
        shadowOf(dialog()).clickOnItem(1);
        idle();
        type("上一页");
        assertEquals("上一页", SaveBeanSqlUtil.getInstance().searchByID(id).getSave_name());

        cell(main, 0).performLongClick();
        shadowOf(dialog()).clickOnItem(0);
        AddSwipActivity add = (AddSwipActivity) next(main);
        MyEditView name = add.findViewById(R.id.edit_name);
        assertEquals("上一页", name.getText());
        assertTrue(((RadioButton) add.findViewById(R.id.direct_up)).isChecked());
        name.setText("向上翻");
        menu(add);
        assertEquals("向上翻", SaveBeanSqlUtil.getInstance().searchByID(id).getSave_name());
        assertEquals(4, SaveBeanSqlUtil.getInstance().searchAll().size());

        cell(main, 0).performLongClick();
        shadowOf(dialog()).clickOnItem(2);
        idle();
        pressSure();
        assertEquals(null, SaveBeanSqlUtil.getInstance().searchByID(id));
        assertEquals(List.of("向下滑动", "向左滑动", "向右滑动"), StartTest.names(main));
    }

    @Test
    public void emptyScreenLeadsToAdd() {
        MainActivity main = launch();
        for (int i = 0; i < 4; i++) {
            cell(main, 0).performLongClick();
            shadowOf(dialog()).clickOnItem(2);
            idle();
            pressSure();
        }
        assertEquals(null, ((GridView) main.findViewById(R.id.id_gridview)).getAdapter());
        main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        main.findViewById(R.id.id_add).performClick();
        AddSwipActivity add = (AddSwipActivity) next(main);
        ((MyEditView) add.findViewById(R.id.edit_name)).setText("下一页");
        menu(add);
        main = launch();
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals(List.of("下一页"), StartTest.names(main));
    }

    @Test
    public void vipSetsCustomPointsAndRandomStop() {
        launch();
        setVip();
        ActivityController<AddSwipActivity> controller = Robolectric.buildActivity(AddSwipActivity.class).setup();
        AddSwipActivity add = controller.get();
        ((MyEditView) add.findViewById(R.id.edit_name)).setText("自定义");

        add.findViewById(R.id.id_stop_time_edit).performClick();
        shadowOf(dialog()).clickOnItem(1);
        idle();
        type("3000", "1000");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.id_stop_time_edit).performClick();
        shadowOf(dialog()).clickOnItem(1);
        idle();
        type("1000", "3000");
        assertEquals("1000～3000毫秒", ((TextView) add.findViewById(R.id.id_stop_time)).getText().toString());

        add.findViewById(R.id.direct_set).performClick();
        SetSwipActivity set = (SetSwipActivity) next(add);
        SwipeView swipe = set.findViewById(R.id.is_swip_view);
        int x0 = swipe.getCententX0();
        int y0 = swipe.getCententY0();
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 150, 0));
        menu(set);
        controller.pause().resume();
        menu(add);

        SaveBean bean = last();
        assertEquals("set", bean.getAction_direct());
        assertEquals("1000#3000", bean.getOther());
        assertEquals(100, bean.getX0());
        assertEquals(swipe.getCententY1() + (bean.getY0() - 150), bean.getY1());
        assertEquals(swipe.getCententX1(), bean.getX1());

        // A new action's custom points start from the default; editing the saved one keeps and shows its own.
        Robolectric.buildActivity(AddSwipActivity.class).setup().get().findViewById(R.id.direct_set).performClick();
        AddSwipActivity edit = Robolectric.buildActivity(AddSwipActivity.class, new Intent().putExtra("save_id", bean.getSave_id())).setup().get();
        edit.findViewById(R.id.direct_set).performClick();
        swipe = ((SetSwipActivity) next(edit)).findViewById(R.id.is_swip_view);
        assertEquals(100, swipe.getCententX0());
        menu(edit);
        assertEquals(100, SaveBeanSqlUtil.getInstance().searchByID(bean.getSave_id()).getX0());

        swipe = new SwipeView(add);
        swipe.setData(100, 150, 200, 250);
        swipe.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(250, swipe.getCententY1());
    }

    @Test
    public void freeUsersGetNoCustomPointsOrRandomStop() {
        launch();
        AddSwipActivity add = Robolectric.buildActivity(AddSwipActivity.class).setup().get();
        add.findViewById(R.id.direct_set).performClick();
        assertEquals("此功能需要会员才可以支持哦！", dialogMessage());
        assertFalse(((RadioButton) add.findViewById(R.id.direct_set)).isChecked());
        assertTrue(((RadioButton) add.findViewById(R.id.direct_left)).isChecked());

        add.findViewById(R.id.id_stop_time_edit).performClick();
        shadowOf(dialog()).clickOnItem(1);
        idle();
        assertEquals("此功能需要会员才可以支持哦！", dialogMessage());
    }
}
