package com.welvonia.slreadtool.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.welvonia.slreadtool.AD.MyApp;

/**
 * The launcher: starts the app's services, then opens the main screen.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().init();
        MyApp.getInstance().initAD();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
