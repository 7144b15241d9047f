// Stand-in for the maker's floating view library: builds, shows and removes YYFloatView windows
// by tag.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, YYFloatView> mViews = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    public void destroy(String tag) {
        YYFloatView view = mViews.remove(tag);
        if (view != null) {
            view.remove();
        }
    }

    public void show(String tag) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    public class Builder {
        private final Context mContext;
        private String mTag;
        private int mStartX;
        private int mStartY;
        private int mWidth;
        private int mHeight;
        private YYFloatView.FloatType mFloatType;
        private View mView;
        private long mShowDuration = -1;
        private YYFloatView.OnMoveListener mOnMoveListener;
        private YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * How long the window stays, in milliseconds; -1 keeps it until it is destroyed.
         */
        public Builder setShowDuration(long showDuration) {
            mShowDuration = showDuration;
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        public YYFloatView build() {
            destroy(mTag);
            final YYFloatView view = new YYFloatView(mContext, mTag, mView, mStartX, mStartY, mWidth, mHeight,
                    mFloatType, mOnMoveListener, mOnViewClickListener);
            mViews.put(mTag, view);
            if (mShowDuration >= 0) {
                final String tag = mTag;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mViews.get(tag) == view) {
                            destroy(tag);
                        }
                    }
                }, mShowDuration);
            }
            return view;
        }
    }
}
