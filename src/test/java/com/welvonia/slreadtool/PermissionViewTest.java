package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.welvonia.slreadtool.View.MyPerssionView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The permission row: what its layout attributes set, showType, and its taps. */
public class PermissionViewTest extends AppTest {
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void rowShowsItsAttributesAndReportsTaps() {
        MyPerssionView row = new MyPerssionView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.perTitle, "悬浮窗权限").addAttribute(R.attr.perDetail, "显示悬浮球")
                .addAttribute(R.attr.perButtonText, "说明").addAttribute(R.attr.perWithYes, "true")
                .addAttribute(R.attr.perWithNormal, "true").build());
        assertEquals("悬浮窗权限", text(row, R.id.id_view_per_name));
        assertEquals("显示悬浮球", text(row, R.id.id_view_per_detail));
        assertEquals("说明", text(row, R.id.id_view_per_normal));
        assertEquals(View.VISIBLE, shown(row, R.id.id_view_per_yes));
        assertEquals(View.GONE, shown(row, R.id.id_view_per_no));
        assertEquals(View.VISIBLE, shown(row, R.id.id_view_per_normal));

        row.showType(MyPerssionView.ShowType.NO);
        assertEquals(View.GONE, shown(row, R.id.id_view_per_yes));
        assertEquals(View.VISIBLE, shown(row, R.id.id_view_per_no));
        assertEquals(View.GONE, shown(row, R.id.id_view_per_normal));
        final List<MyPerssionView.ShowType> taps = new ArrayList<>();
        row.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType type) {
                taps.add(type);
            }
        });
        row.findViewById(R.id.id_view_per_no).performClick();
        assertEquals(List.of(MyPerssionView.ShowType.NO), taps);

        View plain = new MyPerssionView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, shown(plain, R.id.id_view_per_detail));
        assertEquals(View.GONE, shown(plain, R.id.id_view_per_yes));
        assertEquals(View.GONE, shown(plain, R.id.id_view_per_normal));
    }
}
