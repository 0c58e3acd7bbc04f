/*
 * Draws a horizontal progress bar with a rounded label that shows the percentage at the end of the
 * filled part. onMeasure records the view size and the pixel width of the text "000%", which is
 * kept free for the label. onDraw turns the progress into a filled length within the remaining
 * width, then draws the filled line, the unfilled line, the pill and the text. setProgress stores
 * the value and requests a redraw.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.utils.DeviceUtils;

public class NumberProgressView extends View {
    private Context context;
    /**
     * Percent value; onDraw divides it by 100.
     */
    private int progress;
    /**
     * Line thickness in dp and text size in sp, both converted to pixels in initData.
     */
    private int paintProgressWidth = 4;
    private int paintTextSize = 10;
    private int paintLeftColor = 0xFFFBAD50;
    private int paintRightColor = 0xFFF7F7F7;
    private int paintTextColor = 0xFFFFFFFF;
    private Paint paintleft = new Paint();
    private Paint paintRight = new Paint();
    private Paint paintText = new Paint();
    private Paint paintTextBg = new Paint();
    private int textWidth; // text宽度
    private float textBottomY; // 绘制text的Y坐标
    private int viewWidth; // view宽度
    private int viewCenterY; // view中点坐标Y
    private Rect rect; // 文字的边界
    /**
     * Width minus the label width: the span over which the label's left edge can travel.
     */
    private int totalMovedLength; // progressBar运动的总的X距离

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rect = new Rect();
        initData();
    }

    private void initData() {
        int progressWidth = (int) DeviceUtils.dpToPixel(context, paintProgressWidth);
        int textSize = DeviceUtils.sp2px(context, paintTextSize);

        paintleft.setColor(paintLeftColor);
        paintleft.setStrokeWidth(progressWidth);
        paintleft.setAntiAlias(true);
        paintleft.setStyle(Paint.Style.FILL);

        paintRight.setColor(paintRightColor);
        paintRight.setStrokeWidth(progressWidth);
        paintRight.setAntiAlias(true);
        paintRight.setStyle(Paint.Style.FILL);

        paintText.setColor(paintTextColor);
        paintText.setTextSize(textSize);
        paintText.setAntiAlias(true);
        paintText.setTypeface(Typeface.DEFAULT_BOLD);

        paintTextBg.setStyle(Paint.Style.FILL);
        paintTextBg.setColor(paintLeftColor);
        paintTextBg.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getWidthAndHeight();
    }

    private void getWidthAndHeight() {
        String textForWidth = "000%";
        // The widest three-digit label is measured on each measure pass so that room for it is
        // reserved at the right end.
        paintText.getTextBounds(textForWidth, 0, 4, rect);
        textWidth = rect.width();
        // Placing the baseline at the centre plus half the text-bounds height centres the text
        // roughly vertically.
        textBottomY = getMeasuredHeight() / 2 + rect.height() / 2;


        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        viewCenterY = height / 2;
        viewWidth = width;

        totalMovedLength = width - textWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float percent = progress / 100.0f;
        // Example: width 300 px with a 60 px label at density 3 gives (240 - 30) × 0.5 = 105 px of
        // filled line at 50 percent.
        float length = (totalMovedLength - DeviceUtils.dpToPixel(getContext(), 10f)) * percent; // 当前点运动的距离

        canvas.drawLine(0, viewCenterY, length, viewCenterY, paintleft);
        String radiusStr;
        // The unfilled line starts further right as the label gains digits: half, three quarters
        // or the full text width past the filled end. One-digit values are padded with spaces.
        if (progress < 10) {
            radiusStr = " " + progress + "% ";
            canvas.drawLine(length + 0.5f * textWidth, viewCenterY, viewWidth, viewCenterY, paintRight);
        } else if (progress < 100) {
            radiusStr = progress + "%";
            canvas.drawLine(length + 0.75f * textWidth, viewCenterY, viewWidth, viewCenterY, paintRight);
        } else {
            radiusStr = progress + "%";
            canvas.drawLine(length + 1f * textWidth, viewCenterY, viewWidth, viewCenterY, paintRight);
        }

        // The pill is 34 dp wide and 16 dp tall and starts at the filled end; the text sits 8 dp
        // inside it.
        canvas.drawRoundRect(length, viewCenterY - DeviceUtils.dpToPixel(getContext(), 8.0f), length + DeviceUtils.dpToPixel(getContext(), 34.0f),
                viewCenterY + DeviceUtils.dpToPixel(getContext(), 8.0f), DeviceUtils.dpToPixel(getContext(), 16f), DeviceUtils.dpToPixel(getContext(), 16f), paintTextBg);
        canvas.drawText(radiusStr, length + DeviceUtils.dpToPixel(getContext(), 8.0f), textBottomY, paintText);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
