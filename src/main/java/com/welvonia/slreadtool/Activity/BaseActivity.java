/*
 * Base for the app's activities: each registers itself with MyApp through addActivity when it is
 * created.
 */
package com.welvonia.slreadtool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvonia.slreadtool.AD.MyApp;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp.getInstance().addActivity(this);
    }
}
