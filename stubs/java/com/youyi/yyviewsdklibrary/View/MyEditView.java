// Stand-in for the maker's view library: a one-line text field with the layout's yy_hint.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.youyi.yyviewsdklibrary.R;

public class MyEditView extends LinearLayout {
    private final EditText mEdit;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        mEdit = new EditText(context);
        mEdit.setSingleLine();
        mEdit.setHint(typedArray.getString(R.styleable.MyEditView_yy_hint));
        typedArray.recycle();
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return mEdit.getText().toString().trim();
    }

    public void setText(String text) {
        mEdit.setText(text);
    }
}
