/*
 * A compound row that inflates a layout with an image, a title, an optional detail line and up to
 * three buttons, and reports taps as a ShowType value through an optional listener. The
 * two-argument constructor reads XML attributes to set the image, its background, the texts and
 * which buttons start visible. The setters and showType change these later. The click handlers
 * read the listener field only when tapped, so setOnItemClickListener may be called before or
 * after construction.
 */
package com.welvonia.slreadtool.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvonia.slreadtool.R;

public class MyPerssionView extends LinearLayout {
    private TextView mName;
    private TextView mDetail;
    private TextView mPerYes;
    private TextView mPerNo;
    private TextView mPerNormal;

    public enum ShowType {
        YES, NO, NORMAL
    }

    /**
     * Inflates nothing, so every child view stays null; the null-guarded setters then do nothing.
     */
    public MyPerssionView(Context context) {
        super(context);
    }

    /**
     * Null means taps are ignored; each handler checks this field at click time.
     */
    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }


    public MyPerssionView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by positional index into the MyPermissionView styleable. The image
        // and background fall back to per_as and cbg1, the texts to null, and each button flag to
        // false, meaning hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyPermissionView);
        int mPerImage = typedArray.getResourceId(4, R.drawable.per_as);
        int mPerbgcolor = typedArray.getResourceId(1, R.drawable.cbg1);
        String mPername = typedArray.getString(3);
        String mPerDetailname = typedArray.getString(2);
        String mPerNormalName = typedArray.getString(0);
        boolean ishasYes = typedArray.getBoolean(7, false);
        boolean ishasNo = typedArray.getBoolean(5, false);
        boolean ishasNormal = typedArray.getBoolean(6, false);
        // All values are copied out before recycling, because the array must not be read
        // afterwards.
        typedArray.recycle();
        //导入View
        View view = LayoutInflater.from(context).inflate(R.layout.view_permissiong, this, true);
        ImageView mPerimg = view.findViewById(R.id.id_view_per_img);
        mName = view.findViewById(R.id.id_view_per_name);
        mDetail = view.findViewById(R.id.id_view_per_detail);
        mPerYes = view.findViewById(R.id.id_view_per_yes);
        mPerNo = view.findViewById(R.id.id_view_per_no);
        mPerNormal = view.findViewById(R.id.id_view_per_normal);

        //赋值
        //图像
        Glide.with(context).load(mPerImage).into(mPerimg);
        mPerimg.setBackgroundResource(mPerbgcolor);
        //权限名
        if (!TextUtils.isEmpty(mPername)) {
            mName.setText(mPername);
        }
        //普通按钮名
        if (!TextUtils.isEmpty(mPerNormalName)) {
            mPerNormal.setText(mPerNormalName);
        }
        //描述内容
        if (!TextUtils.isEmpty(mPerDetailname)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(mPerDetailname);
        } else {
            mDetail.setVisibility(GONE);
        }
        //是否在内部显示授权按钮
        mPerYes.setVisibility(ishasYes ? VISIBLE : GONE);
        // Handlers are registered even when the button is hidden; a GONE button cannot be tapped,
        // so the handler only fires once the button is shown.
        mPerYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.YES);
                }
            }
        });
        //是否在内部显示拒绝按钮
        mPerNo.setVisibility(ishasNo ? VISIBLE : GONE);
        mPerNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NO);
                }
            }
        });

        //是否在内部显示普通按钮
        mPerNormal.setVisibility(ishasNormal ? VISIBLE : GONE);
        mPerNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NORMAL);
                }
            }
        });

    }

    public void setTitle(String name) {
        if (mName != null) {
            mName.setText(name);
        }
    }


    public void setDetail(String name) {
        if (mDetail != null) {
            // Unlike the constructor, this shows the line even for an empty string.
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(name);

        }
    }

    public void setNorMalName(String name) {
        if (mPerNormal != null) {
            mPerNormal.setVisibility(VISIBLE);
            mPerNormal.setText(name);
        }
    }

    /**
     * Hides all three buttons first, so exactly one stays visible; for example NO leaves only the
     * reject button. The buttons are used without a null check, so this needs the two-argument
     * constructor, and a null type throws from the switch after the buttons are hidden.
     */
    public void showType(ShowType type) {
        mPerYes.setVisibility(View.GONE);
        mPerNo.setVisibility(View.GONE);
        mPerNormal.setVisibility(View.GONE);
        switch (type) {
            case YES:
                mPerYes.setVisibility(View.VISIBLE);
                break;
            case NO:
                mPerNo.setVisibility(View.VISIBLE);
                break;
            case NORMAL:
                mPerNormal.setVisibility(View.VISIBLE);
                break;

        }

    }

    public interface onItemClickListener {
        void onItemClick(ShowType type);
    }
}
