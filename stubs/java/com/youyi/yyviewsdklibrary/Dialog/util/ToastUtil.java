// Stand-in for the maker's view library: toasts on the application given to YYSDK.init.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    public static void success(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void warning(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void err(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Toast.makeText(YYSDK.getApplication(), msg, duration).show();
    }
}
