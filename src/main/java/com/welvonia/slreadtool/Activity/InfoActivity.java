package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvonia.slreadtool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * A screen of a title, a text and at most one action, for the account and debug screens.
 */
public abstract class InfoActivity extends BaseActivity {
    private TitleBarView mIdTitleBar;
    private TextView mIdInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdInfo = findViewById(R.id.id_info);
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
            }
        });
    }

    protected void setInfo(String title, String info, String action, View.OnClickListener listener) {
        mIdTitleBar.setTitle(title);
        mIdInfo.setText(info);
        Button button = findViewById(R.id.id_action);
        button.setVisibility(action == null ? View.GONE : View.VISIBLE);
        button.setText(action);
        button.setOnClickListener(listener);
    }
}
