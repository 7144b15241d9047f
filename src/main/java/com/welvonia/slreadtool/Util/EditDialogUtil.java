package com.welvonia.slreadtool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * One text field; the trimmed text goes to method on OK.
     */
    public void edit(Context context, int inputType, String title, String msg, String hint, String value, final EditMethod method) {
        final EditText editText = field(context, inputType, hint, value);
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        method.edit(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    /**
     * Two number fields, the least and the most ms of a random stop time.
     */
    public void editRandom(Context context, final EditRandomMethod method) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText min = field(context, InputType.TYPE_CLASS_NUMBER, "最短停留时间，单位毫秒", "");
        final EditText max = field(context, InputType.TYPE_CLASS_NUMBER, "最长停留时间，单位毫秒", "");
        layout.addView(min);
        layout.addView(max);
        new AlertDialog.Builder(context).setTitle("随机时间").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            int from = MathUtils.parseInt(min.getText().toString().trim());
                            int to = MathUtils.parseInt(max.getText().toString().trim());
                            if (from > to) {
                                throw new NumberFormatException(from + ">" + to);
                            }
                            method.edit(from, to);
                        } catch (NumberFormatException e) {
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                })
                .show();
    }

    private EditText field(Context context, int inputType, String hint, String value) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(value);
        return editText;
    }

    public interface EditMethod {
        void edit(String trim);
    }

    public interface EditRandomMethod {
        void edit(int min, int max);
    }
}
