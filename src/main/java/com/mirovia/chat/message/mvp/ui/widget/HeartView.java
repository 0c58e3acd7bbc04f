/*
 * Draws a heart that is either solid, or filled up to a level by a moving sine wave. onSizeChanged
 * rebuilds the heart outline for the current size. onDraw either fills that outline, or draws it
 * pale and paints the wave clipped to it. The three ratio setters redraw only when a value really
 * changes, so an animator can drive them every frame without extra work. The wave appears only
 * after setShowWave(true).
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The intimacy heart of the one-to-one chat's title bar: a heart outline filled with a wave whose
 * level shows the intimacy. {@link com.mirovia.chat.message.utils.WaveHelper} animates the three
 * ratios through their setters (waveShiftRatio, waterLevelRatio, amplitudeRatio).
 */
public class HeartView extends View {

    private static final int HEART_COLOR = Color.parseColor("#FF5C8A");
    private static final int EMPTY_COLOR = Color.parseColor("#FFD6E2");

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeartPath = new Path();
    private final Path mWavePath = new Path();

    private boolean mShowWave;
    /** Horizontal offset of the wave, 0..1 of the width. */
    private float mWaveShiftRatio = 0f;
    /** Filled part of the heart, 0 (empty) .. 1 (full). */
    private float mWaterLevelRatio = 0.5f;
    /** Wave height as a part of the view height. */
    private float mAmplitudeRatio = 0.05f;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setColor(HEART_COLOR);
        mFillPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(EMPTY_COLOR);
        mEmptyPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isShowWave() {
        return mShowWave;
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            // The level is clamped to 0..1, so a value outside that range draws an empty or full
            // heart.
            mWaterLevelRatio = Math.max(0f, Math.min(1f, waterLevelRatio));
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return mAmplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (mAmplitudeRatio != amplitudeRatio) {
            mAmplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeartPath.reset();
        // Two cubic curves meeting at the top notch and at the bottom tip.
        mHeartPath.moveTo(w / 2f, h * 0.25f);
        mHeartPath.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2f, h);
        mHeartPath.moveTo(w / 2f, h * 0.25f);
        mHeartPath.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2f, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        if (!mShowWave) {
            // Without the wave, the whole heart is filled in the strong color.
            canvas.drawPath(mHeartPath, mFillPaint);
            return;
        }
        // The whole heart is painted in the pale color first. The wave then covers only the part
        // below the water line.
        canvas.drawPath(mHeartPath, mEmptyPaint);
        // The clip is saved and restored, so only the wave is limited to the heart shape.
        int save = canvas.save();
        canvas.clipPath(mHeartPath);
        // The y axis grows downward, so the level is measured from the top. For example, with
        // height 100 and ratio 0.7, the water line is at y 30 and the amplitude 0.05 gives waves
        // of ±5 px.
        float level = h * (1f - mWaterLevelRatio);
        float amplitude = h * mAmplitudeRatio;
        float shift = w * mWaveShiftRatio;
        mWavePath.reset();
        mWavePath.moveTo(0, h);
        for (int x = 0; x <= w; x++) {
            // One full sine period spans the width. A shift ratio of 0.25 on an 80 px view moves
            // the wave 20 px, a quarter period.
            double angle = 2 * Math.PI * (x + shift) / w;
            mWavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        // The path closes along the bottom edge, so the fill covers everything below the wave
        // line.
        mWavePath.lineTo(w, h);
        mWavePath.close();
        canvas.drawPath(mWavePath, mFillPaint);
        canvas.restoreToCount(save);
    }
}
