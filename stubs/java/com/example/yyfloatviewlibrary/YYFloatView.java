// Stand-in for the maker's floating view library: one overlay window holding the caller's view.
// Move drags it, Stop keeps it where it is, Slid drags it and snaps it to the nearer side edge;
// a touch that does not move is a click.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class YYFloatView extends FrameLayout {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final String mTag;
    private final FloatType mFloatType;
    private final OnMoveListener mOnMoveListener;
    private final OnViewClickListener mOnViewClickListener;
    private final View mView;
    private float mDownX;
    private float mDownY;
    private int mStartX;
    private int mStartY;
    private boolean mMoved;

    public enum FloatType {
        Move, Stop, Slid
    }

    public interface OnMoveListener {
        void onMove(int X, int Y);
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    YYFloatView(Context context, String tag, View view, int x, int y, int width, int height, FloatType floatType,
                OnMoveListener onMoveListener, OnViewClickListener onViewClickListener) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTag = tag;
        mView = view;
        mFloatType = floatType == null ? FloatType.Move : floatType;
        mOnMoveListener = onMoveListener;
        mOnViewClickListener = onViewClickListener;
        addView(view, new LayoutParams(width, height));
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.x = x;
        mParams.y = y;
        mWindowManager.addView(this, mParams);
    }

    /**
     * Touches go to the caller's view until they move; a drag is taken over by the window.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return mMoved && mFloatType != FloatType.Stop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE && mMoved && mFloatType != FloatType.Stop) {
            moveTo(mStartX + (int) (event.getRawX() - mDownX), mStartY + (int) (event.getRawY() - mDownY));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!mMoved) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClick(mTag, mView);
                }
            } else if (mFloatType == FloatType.Slid) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                moveTo(mParams.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth(), mParams.y);
            }
        }
        return true;
    }

    private void track(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getRawX();
            mDownY = event.getRawY();
            mStartX = mParams.x;
            mStartY = mParams.y;
            mMoved = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !mMoved) {
            mMoved = Math.abs(event.getRawX() - mDownX) + Math.abs(event.getRawY() - mDownY)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
    }

    private void moveTo(int x, int y) {
        mParams.x = x;
        mParams.y = y;
        mWindowManager.updateViewLayout(this, mParams);
        if (mOnMoveListener != null) {
            mOnMoveListener.onMove(x, y);
        }
    }

    void remove() {
        mWindowManager.removeView(this);
    }
}
