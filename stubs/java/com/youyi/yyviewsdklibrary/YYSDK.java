// Stand-in for the maker's view library (com.youyi.yyviewsdklibrary): plain framework dialogs,
// only the members this app calls.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Application mApplication;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public static Application getApplication() {
        return mApplication;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /**
     * The stand-in holds no signing key, so no signature is ever taken as right.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSelect(which, items[which]);
            }
        }).show();
    }

    /**
     * The icons are not drawn; the items show as a list anchored to no particular view.
     */
    public void showPopup(Context context, String[] items, int[] icons, View anchor, OnSelectListener listener) {
        showBottomListMenu(context, null, items, listener);
    }

    public void showEdit(Context context, String title, String hint, String value, final OnInputConfirmListener listener) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(editText.getText().toString().trim());
                    }
                })
                .show();
    }
}
