package com.welvonia.slreadtool.AS;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

/**
 * Draws one swipe's path over the screen for a while.
 */
public class PathViewSDK {
    private static final PathViewSDK ourInstance = new PathViewSDK();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mPathView;

    public static PathViewSDK getInstance() {
        return ourInstance;
    }

    public void show(Context context, final int[] path, int ms) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        hide(windowManager);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(12);
        mPathView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawLine(path[0], path[1], path[2], path[3], paint);
                canvas.drawCircle(path[2], path[3], 20, paint);
            }
        };
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        windowManager.addView(mPathView, params);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide(windowManager);
            }
        }, ms);
    }

    private void hide(WindowManager windowManager) {
        if (mPathView != null) {
            windowManager.removeView(mPathView);
            mPathView = null;
        }
    }
}
