// Stand-in for the maker's view library: a row with a name, a detail and, with yy_switch, a switch.
// setChecked only sets the switch; onChecked reports a user's tap on it.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

public class MyNameDetailView extends LinearLayout {
    private final TextView mDetail;
    private final Switch mSwitch;
    private onItemClickListener mListener;

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(30, 30, 30, 30);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        TextView name = new TextView(context);
        name.setText(typedArray.getString(R.styleable.MyNameDetailView_yy_name));
        name.setTextSize(16);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setText(typedArray.getString(R.styleable.MyNameDetailView_yy_detail));
        addView(mDetail);
        mSwitch = new Switch(context);
        mSwitch.setVisibility(typedArray.getBoolean(R.styleable.MyNameDetailView_yy_switch, false) ? VISIBLE : GONE);
        addView(mSwitch);
        typedArray.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(v);
            }
        });
        mSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onChecked(mSwitch.isChecked());
            }
        });
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean checked);
    }
}
