/*
 * Draws a row of rounded vertical bars as a simple recording-wave indicator, centred in the padded
 * content area. Bar heights come from a dp table (40 bars by default, 12 after showShortArray, or
 * any array given to setArray), or from random values while animating. onMeasure fixes the bar
 * width from the column count and spacing, and onDraw lays out every bar from that width.
 * startAnim drives a self-reposting 100 ms loop through the handler that forces redraws, and
 * stopAnim or detaching from the window clears that loop.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 简单录音波声
 */

public class AudioWaveView extends View {

    private static final int[] LONG_ARRAY = {16, 12, 26, 14, 8, 14, 16, 14, 12, 22, 8, 10, 16, 14, 14, 10, 14, 18, 12, 16, 12, 20, 10, 14, 10, 22, 14, 6, 12, 18, 14, 8, 18, 22, 16, 16, 10, 16, 8, 12};

    private static final int[] SHORT_ARRAY = {12, 20, 28, 22, 16, 0, 0, 12, 20, 28, 22, 16};

    private int viewWidth, viewHeight;

    /**
     * Each entry is a height in dp, converted per draw by dip2px; its length sets columnCount.
     */
    private int[] heightArray = LONG_ARRAY;

    private int columnCount = heightArray.length;

    private Paint paint;

    private Random random;

    private RectF rectF;

    /**
     * Replaced by dip2px(4) in init, so this initial value is not used at draw time.
     */
    private int space = 2;

    private int minHeight = dip2px(6);

    private float rectWidth;

    private boolean isAnim;

    /**
     * Any message just forces a redraw; only startAnim sends messages here.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message m) {
            invalidate();
        }
    };

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void showShortArray(String color) {
        heightArray = SHORT_ARRAY;
        columnCount = heightArray.length;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setArray(int[] array, String color) {
        heightArray = array;
        columnCount = heightArray.length;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void startAnim() {
        isAnim = true;
        // Each run re-posts itself, giving one redraw about every 100 ms until stopAnim removes
        // the pending callback.
        handler.postDelayed(() -> {
            handler.sendEmptyMessage(100);
            startAnim();
        }, 100);
    }

    public void stopAnim() {
        isAnim = false;
        // Removing both callbacks and messages with a null token is what breaks the self-reposting
        // loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Width is split evenly after reserving one gap per bar, e.g. 400 px wide, 8 px space, 40
        // bars gives (400 - 320) / 40 = 2 px.
        rectWidth = (viewWidth - (space * columnCount)) / columnCount;
    }

    private void init() {
        space = dip2px(4);
        random = new Random();
        paint = new Paint();
        rectF = new RectF();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#9F80FF"));
    }

    public void setSpaceAndMinHeight(int spaceDp, int minHeightDp) {
        space = dip2px(spaceDp);
        // Only stores the values; the bar width is not recomputed until the next onMeasure.
        minHeight = dip2px(minHeightDp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rectSpaceWidth = rectWidth + space;
        // A corner radius of half the bar width rounds the ends into pill shapes.
        float radiusWidth = rectWidth / 2;
        for (int i = 0; i < columnCount; i++) {
            // Animated bars take a random height below viewHeight with minHeight as the floor;
            // static bars use the table value capped at viewHeight, so a zero entry leaves a gap.
            int height = isAnim ? Math.max(random.nextInt(viewHeight), minHeight) : Math.min(viewHeight, dip2px(heightArray[i]));
            // Centres the bar vertically, e.g. viewHeight 60 and height 32 gives top 14.
            int top = (viewHeight - height) / 2;
            rectF.set(rectSpaceWidth * i + getPaddingStart(), top + getPaddingTop(), rectSpaceWidth * i + getPaddingStart() + rectWidth, top + getPaddingTop() + height);
            canvas.drawRoundRect(rectF, radiusWidth, radiusWidth, paint);
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 6 dp at density 2.75
        // gives 16.5 + 0.5, which becomes 17.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }
}
