/*
 * Draws a draggable two-point gesture: a filled dot with a dashed ring at point 0, a dashed ring
 * at point 1, a thick line between them, and a triangle arrowhead at point 1 turned to face away
 * from point 0. Positions start from the display size rather than the view's measured size. Touch
 * dragging, the change presets or setData can move them. Each draw first clamps both points to the
 * display bounds and then recomputes the arrow angle, and the getters return the current
 * positions.
 */
package com.welvonia.slreadtool.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.welvonia.slreadtool.R;

public class SwipeView extends View {
    private static final String TAG = "PointView";

    private Paint mPaint;  //画圆圈 三角
    private Paint mPaintDrap; //画虚线圆
    private Paint mPaintLine; //画粗线

    /**
     * Display size in pixels, read once at construction; it bounds the clamping and scales the
     * presets.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Point 0 carries the dot and point 1 the arrow. With a 1080x1920 display they start at
     * (135,960) and (945,960).
     */
    private int mCententX0;  //两个点
    private int mCententY0;
    private int mCententX1;
    private int mCententY1;

    /**
     * Degrees, rewritten on every draw and used only to rotate the arrowhead.
     */
    private int mPointAngle;


    /**
     * Set on ACTION_DOWN and cleared on up or cancel. If both hit boxes contain the touch, both
     * flags are set and both points then follow the finger.
     */
    private boolean mDragging0;
    private boolean mDragging1;


    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.colorAccent));
        mPaint.setAntiAlias(true);

        mPaintDrap = new Paint();
        mPaintDrap.setStrokeWidth(5);
        //虚线
        mPaintDrap.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
        mPaintDrap.setStyle(Paint.Style.STROKE);
        mPaintDrap.setColor(Color.RED);
        mPaintDrap.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(getResources().getColor(R.color.colorAccent));
        mPaintLine.setStrokeWidth(20);
        mPaintLine.setAntiAlias(true);

        mCententX0 = mWidth / 8;  //初始坐标
        mCententY0 = mHeight / 2;
        mCententX1 = mWidth * 7 / 8;
        mCententY1 = mHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //禁止越界
        if (mCententX0 <= 0) {
            mCententX0 = 0;
        }
        if (mCententX0 >= mWidth) {
            mCententX0 = mWidth;
        }
        if (mCententY0 <= 0) {
            mCententY0 = 0;
        }
        if (mCententY0 >= mHeight) {
            mCententY0 = mHeight;
        }
        if (mCententX1 <= 0) {
            mCententX1 = 0;
        }
        if (mCententX1 >= mWidth) {
            mCententX1 = mWidth;
        }

        if (mCententY1 <= 0) {
            mCententY1 = 0;
        }
        if (mCententY1 >= mHeight) {
            mCententY1 = mHeight;
        }


        //画圆
        canvas.drawCircle(mCententX0, mCententY0, 25, mPaint);
        canvas.drawCircle(mCententX0, mCententY0, 80, mPaintDrap);
        //箭头三角形
        Path mPath = new Path();
        // The triangle is 60 px tall, with its tip 60 px to the right of point 1, so it points
        // along +x until the canvas is rotated.
        mPath.moveTo(mCententX1, mCententY1 - 30);
        mPath.lineTo(mCententX1, mCententY1 + 30);
        mPath.lineTo(mCententX1 + 60, mCententY1);
        mPath.close();


        //画虚线圆
        canvas.drawCircle(mCententX1, mCententY1, 80, mPaintDrap);

        //计算夹角
        float dx = mCententX1 - mCententX0;//以第一个点为圆心
        float dy = mCententY1 - mCententY0;

        //获取角度
        if (dx <= 0 & dy >= 0) //dx<=0 &&dy>=0 第二象限
        {
            // When both points coincide, dx and dy are 0 and every branch matches; the last one
            // runs with atan(0/0), which is NaN and casts to 0, giving 270.
            mPointAngle = (int) Math.toDegrees(Math.atan(-1f * dx / dy));
        }
        if (dx <= 0 & dy <= 0)//dx<=0 &&dy<=0   第三象限
        {
            mPointAngle = (int) Math.toDegrees(Math.atan(-1f * dy / (-1f * dx))) + 90;
        }
        if (dx >= 0 & dy <= 0) //dx>=0 &&dy<=0  第四象限
        {
            mPointAngle = (int) Math.toDegrees(Math.atan((dx) / (-1f * dy))) + 180;
        }


        if (dy >= 0 & dx >= 0)//第一象限
        {
            mPointAngle = (int) Math.toDegrees(Math.atan(dy / dx)) + 270;
        }

        canvas.drawLine(mCententX0, mCententY0, mCententX1, mCententY1, mPaintLine);
        // The rotation is about point 1 and is never undone, so the line and rings must be drawn
        // before it and only the arrow after it.
        canvas.rotate(mPointAngle + 90, mCententX1, mCententY1);
        canvas.drawPath(mPath, mPaint);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit box is a square reaching 40 px either side of each point, smaller than
                // the 80 px dashed ring that is drawn.
                if (x >= mCententX0 - 40 && x <= mCententX0 + 40 && y >= mCententY0 - 40 && y <= mCententY0 + 40) {
                    mDragging0 = true;
                }
                if (x >= mCententX1 - 40 && x <= mCententX1 + 40 && y >= mCententY1 - 40 && y <= mCententY1 + 40) {
                    mDragging1 = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging0) {
                    // Raw touch coordinates may lie outside the display; the next onDraw clamps
                    // them.
                    mCententX0 = (int) event.getX();
                    mCententY0 = (int) event.getY();
                    invalidate();
                }
                if (mDragging1) {
                    mCententX1 = (int) event.getX();
                    mCententY1 = (int) event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mDragging0 = false;
                mDragging1 = false;
                break;
        }


        // Consuming every event, including a down that misses both points, keeps MOVE and UP
        // events coming to this view.
        return true;
    }

    /**
     * Each preset places point 1 toward the named direction. For example, "up" puts it at height/8
     * with point 0 at 7/8. Unknown strings leave the points as they are but still redraw, and a
     * null string throws from the switch.
     */
    public void change(String direction) {
        switch (direction) {
            case "up":
                mCententX1 = mWidth / 2;
                mCententY1 = mHeight / 8;
                mCententX0 = mWidth / 2;
                mCententY0 = mHeight * 7 / 8;
                break;
            case "down":
                mCententX0 = mWidth / 2;
                mCententY0 = mHeight / 8;
                mCententX1 = mWidth / 2;
                mCententY1 = mHeight * 7 / 8;
                break;
            case "left":

                mCententX1 = mWidth / 8;
                mCententY1 = mHeight / 2;
                mCententX0 = mWidth * 7 / 8;
                mCententY0 = mHeight / 2;
                break;
            case "right":
                mCententX0 = mWidth / 8;
                mCententY0 = mHeight / 2;
                mCententX1 = mWidth * 7 / 8;
                mCententY1 = mHeight / 2;
                break;

        }
        invalidate();
    }


    /**
     * These return the values as last clamped by onDraw, or the raw values set by a touch or
     * setData since then.
     */
    public int getCententX0() {
        return mCententX0;
    }

    public int getCententY0() {
        return mCententY0;
    }

    public int getCententX1() {
        return mCententX1;
    }

    public int getCententY1() {
        return mCententY1;
    }

    /**
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setData(int x0,int y0,int x1,int y1)
    {
        // No clamping happens here; the next draw does it.
        this.mCententX0=x0;
        this.mCententX1=x1;
        this.mCententY0=y0;
        this.mCententY1=y1;
        postInvalidate();
    }
}
