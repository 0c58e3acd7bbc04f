/*
 * Draws a radar made of three filled concentric circles in the scan colour with falling opacity.
 * While scanning, it also draws a rotating sweep gradient that fades from transparent to the scan
 * colour. The view is always square and is sized from the width spec alone. startScan sets a flag
 * and posts a Runnable that rotates a shared Matrix by scanSpeed degrees around the centre every
 * 10 ms and invalidates. onDraw applies that matrix to the sweep. stopScan and detaching clear the
 * flag and remove the Runnable.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.mirovia.chat.message.R;

/**
 * <pre>
 * desc   : RadarView
 * </pre>
 */
public class RadarView extends View {

    /**
     * Each value is a radius expressed as a fraction of half the width; drawCircle uses the first
     * three entries and drawScan uses the last.
     */
    private static final float[] circleProportion = new float[]{0.22f, 0.30f, 0.50f, 0.60f, 0.75f, 0.90f};
    private int mLineColor;//间隔线
    private int mScanColor;//扫描动画
    private Paint mPaintLine;
    private Paint mPaintCircle;
    private Paint mPaintScan;
    private Shader scanShader;
    private Matrix matrix = new Matrix();

    /**
     * The number of degrees added each tick. At 2 degrees every 10 ms a full turn takes about 1.8
     * s, or longer if frames arrive late.
     */
    private int scanSpeed = 2;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView);

        // Blue and red are the defaults when the XML does not set these attributes.
        mLineColor = typedArray.getColor(R.styleable.RadarView_line_color, Color.BLUE);
        mScanColor = typedArray.getColor(R.styleable.RadarView_scan_color, Color.RED);

        typedArray.recycle();
        init();
    }

    private void init() {
        mPaintLine = new Paint();
        mPaintLine.setColor(mLineColor);
        mPaintLine.setAntiAlias(true);//抗锯齿
        mPaintLine.setStrokeWidth(1); //线的宽度
        mPaintLine.setStyle(Paint.Style.STROKE);//把paint设置为只有线型

        mPaintCircle = new Paint();
        mPaintCircle.setColor(mScanColor);
        mPaintCircle.setAntiAlias(true);//抗锯齿

        mPaintScan = new Paint();
        mPaintScan.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        // The height is taken from the width spec as well, so the view is always square and the
        // height spec is ignored.
        int height = measureSize(widthMeasureSpec);//高设置成与宽一致
        setMeasuredDimension(width, height);

        // The centre coordinate and the radius both equal half the width. The shader is rebuilt on
        // every measure, so it stays centred after a size change.
        mRadius = getMeasuredWidth() / 2;
        // Ten evenly spaced colours: the first half of the sweep is transparent, and the second
        // half ramps through 20, 40, 60 and 80 percent to the full scan colour, forming the beam's
        // tail.
        scanShader = new SweepGradient(mRadius, mRadius, new int[]{0x00000000, 0x00000000, 0x00000000, 0x00000000, 0x00000000, getColorWithAlpha(0.2f, mScanColor), getColorWithAlpha(0.4f, mScanColor), getColorWithAlpha(0.6f, mScanColor), getColorWithAlpha(0.8f, mScanColor), mScanColor}, null);
    }

    public int getColorWithAlpha(float alpha, int baseColor) {
        // The alpha is clamped to 0..255 and moved into the top byte. For example, 0.4 gives 102,
        // so a red base of 0xFFFF0000 becomes 0x66FF0000; since rgb's top byte is masked to zero,
        // the addition acts like a bitwise OR.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // AT_MOST caps the size at 300 px, so a 1080 px limit gives 300. EXACTLY keeps the given
        // size, and UNSPECIFIED falls back to 300.
        switch (mode) { //判断测绘的MODE值
            case MeasureSpec.AT_MOST: {
                size = Math.min(300, size);
                break;
            }
            case MeasureSpec.EXACTLY: {
                break;
            }
            default: {
                size = 300;
                break;
            }
        }
        return size;
    }

    //半径
    private int mRadius;

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
        if (startScan)
            drawScan(canvas);
    }


    /**
     * 画同心圆
     */
    private void drawCircle(Canvas canvas) {
        //画同心圆
        mPaintCircle.setAlpha(255);
        // The alphas 255, 100 and 60 make the inner circle solid and the outer two increasingly
        // faint; setAlpha leaves the RGB of mScanColor unchanged.
        canvas.drawCircle(mRadius, mRadius, mRadius * circleProportion[0], mPaintCircle);
        mPaintCircle.setAlpha(100);
        canvas.drawCircle(mRadius, mRadius, mRadius * circleProportion[1], mPaintCircle);
        mPaintCircle.setAlpha(60);
        canvas.drawCircle(mRadius, mRadius, mRadius * circleProportion[2], mPaintCircle);
    }

    //扫描动画

    private void drawScan(Canvas canvas) {
        // The rotation is applied between save() and restore(), so only the sweep turns; the
        // matrix holds the total angle built up so far.
        canvas.save();
        mPaintScan.setShader(scanShader);
        canvas.concat(matrix);
        canvas.drawCircle(mRadius, mRadius, mRadius * circleProportion[5], mPaintScan);
        canvas.restore();
    }

    private void clearScan(Canvas canvas) {
        canvas.save();
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaintScan.setXfermode(xfermode);
        canvas.drawPaint(mPaintScan);
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // postRotate keeps adding to the existing matrix around the view centre, so the angle
            // builds up across ticks.
            matrix.postRotate(scanSpeed, mRadius, mRadius);
            invalidate();
            postDelayed(this, 10);
        }
    };


    private boolean startScan = false;

    /**
     * 开始扫描
     */
    public void startScan() {
        startScan = true;
        // Removing any pending callback first stops repeated startScan calls from running two
        // loops, which would double the speed.
        removeCallbacks(run);
        post(run);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        startScan = false;
        removeCallbacks(run);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This halts the self-reposting Runnable, so it does not keep invalidating a view that is
        // no longer attached.
        stopScan();
    }
}
