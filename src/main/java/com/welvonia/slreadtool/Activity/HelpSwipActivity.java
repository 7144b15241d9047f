/*
 * Help screen that shows a fixed layout under a title bar. Its only behaviour is that the bar's
 * back button finishes the activity, while taps on the title and menu do nothing.
 */
package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.view.View;

import com.welvonia.slreadtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class HelpSwipActivity extends BaseActivity {
    private TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initView();
    }

    private void initView() {
        // The title bar is found and wired in the same method, since no other member uses it.
        mIdTitleBar = findViewById(R.id.id_title_bar);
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
    }
}
