/*
 * Draws a ring-shaped progress indicator: a full background circle, then a clockwise arc from the
 * top whose sweep is the shown value over the maximum, then optional centred text from the
 * generator. setProgress stores the target value at once in mValue, but the arc follows
 * mShownValue, which a ValueAnimator walks toward the target and which each update redraws. Any
 * running animation is cancelled before a new one starts and when the view leaves its window, so
 * only one animator ever changes mShownValue.
 */
package com.mirovia.chat.commonsdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular progress bar: a background ring, an arc for the progress starting at the top, and
 * an optional text in the middle made by a {@link QMUIProgressBarTextGenerator}.
 */
public class QMUIProgressBar extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private int mMaxValue = 100;
    private int mValue;
    /**
     * The value the arc and text are drawn from; it trails mValue while an animation runs, and
     * getProgress reports mValue, not this.
     */
    private int mShownValue;
    private ValueAnimator mAnimator;
    private QMUIProgressBarTextGenerator mTextGenerator;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(3 * density);
        mBackgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(3 * density);
        mProgressPaint.setColor(Color.parseColor("#FF5C8D"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public int getProgress() {
        return mValue;
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    /**
     * Sets the progress, moving the arc there over a short animation when {@code animated}.
     */
    public void setProgress(int progress, boolean animated) {
        // Clamps into 0..mMaxValue, so setProgress(150) with a maximum of 100 stores 100 and
        // setProgress(-5) stores 0.
        progress = Math.max(0, Math.min(progress, mMaxValue));
        mValue = progress;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // An animation starts only when the drawn value has to move; otherwise the value is set
        // directly and redrawn once.
        if (animated && progress != mShownValue) {
            mAnimator = ValueAnimator.ofInt(mShownValue, progress);
            // Duration scales with the distance as a share of the maximum, capped at one second:
            // with a maximum of 100, moving from 20 to 70 takes 50 * 1000 / 100 = 500 ms.
            // Math.max(1, ...) keeps a zero maximum from dividing by zero.
            mAnimator.setDuration(Math.min(1000, Math.abs(progress - mShownValue) * 1000L / Math.max(1, mMaxValue)));
            mAnimator.addUpdateListener(animation -> {
                mShownValue = (int) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mShownValue = progress;
            invalidate();
        }
    }

    /**
     * Round or flat ends of the progress arc.
     */
    public void setStrokeRoundCap(boolean isRoundCap) {
        mProgressPaint.setStrokeCap(isRoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        mTextGenerator = generator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width, because strokes are centred on the path;
        // without it half of the ring would be clipped at the view edges.
        float half = mProgressPaint.getStrokeWidth() / 2f;
        mArcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mArcRect, mBackgroundPaint);
        if (mMaxValue > 0) {
            // -90 degrees is the top of the circle and the sweep runs clockwise: a value of 25 out
            // of 100 sweeps 90 degrees, a quarter ring. A maximum of zero or less draws no arc.
            canvas.drawArc(mArcRect, -90, 360f * mShownValue / mMaxValue, false, mProgressPaint);
        }
        if (mTextGenerator != null) {
            String text = mTextGenerator.generateText(this, mShownValue, mMaxValue);
            if (!TextUtils.isEmpty(text)) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Ascent is negative and descent positive, so subtracting their mean centres the
                // glyphs on the ring: with ascent -11 and descent 3 the baseline lands 4 px below
                // the centre.
                float baseline = mArcRect.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(text, mArcRect.centerX(), baseline, mTextPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the update listener from changing values and invalidating a
        // detached view.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Makes the text shown in the middle of the bar.
     */
    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }
}
