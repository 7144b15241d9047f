package com.welvonia.slreadtool.FloatSDK;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Float windows by tag, laid on the floating view library's overlay windows: move type 1 stays
 * fixed, 2 follows the finger.
 */
public class FloatWindow {
    private static final Map<String, FloatWindow> mWindows = new HashMap<>();
    private final View mView;

    private FloatWindow(View view) {
        mView = view;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The window of that tag, or null when none is built.
     */
    public static FloatWindow get(String tag) {
        return mWindows.get(tag);
    }

    public static void destroy(String tag) {
        if (mWindows.remove(tag) != null) {
            YYFloatViewSDK.getInstance().destroy(tag);
        }
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private String mTag;
        private int mMoveType;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setMoveType(int moveType) {
            mMoveType = moveType;
            return this;
        }

        /**
         * The windows are overlays, which show on the desktop as well as over this app.
         */
        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        /**
         * A window follows the finger directly, so no eased move is applied.
         */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public void build() {
            destroy(mTag);
            YYFloatViewSDK.getInstance().getBulider(mContext).setTag(mTag).setView(mView)
                    .setWidth(WindowManager.LayoutParams.WRAP_CONTENT).setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setStartY(300)
                    .setFloatType(mMoveType == 1 ? YYFloatView.FloatType.Stop : YYFloatView.FloatType.Move)
                    .setShowDuration(-1).build();
            mWindows.put(mTag, new FloatWindow(mView));
        }
    }
}
