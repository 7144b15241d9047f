package com.welvonia.slreadtool;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.welvonia.slreadtool.Activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The app starts from its launcher and the main screen shows the four seeded configs. Run
 * alone (see README) it prints what the main screen shows.
 */
public class StartTest extends AppTest {
    public static List<String> names(MainActivity main) {
        GridView grid = main.findViewById(R.id.id_gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_action_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void startShowsSeededConfigs() {
        MainActivity main = launch();
        List<String> names = names(main);
        System.out.println("Main screen configs: " + names);
        assertEquals(List.of("向上滑动", "向下滑动", "向左滑动", "向右滑动"), names);
    }
}
