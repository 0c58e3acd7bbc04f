/*
 * Draws a circular gauge whose fill level follows progress. It draws a gradient circle segment
 * under a background bitmap. While animating, it also draws a moving sine-wave surface column by
 * column from slices of a foreground bitmap, then a ring, plus an overlay bitmap once progress
 * passes 0.9. onSizeChanged builds the shaders and destination rects from the view size, so onDraw
 * depends on it having run with a usable size. startWave posts message 0, and the handler
 * invalidates and reposts every 60 ms while mStarted is true. Each animated draw advances waveTick
 * to shift the wave phase, and stopWave clears the flag and drops the pending message.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.message.R;

public class TreasureProgressView extends View {
    /**
     * 圆环的半径宽度
     */
    private int mCircleSTROKEWidth = 2;

    /**
     * 第二层圆环的颜色
     */
    private int mCircleColor = 0xFFFFD100;
    /**
     * Outer colour stop of the radial gradient that onSizeChanged gives to mRingPaint.
     */
    private int mRingColor = 0xFFFFD100;
    private int mWaveColor = 0xFFFFD100;
    /**
     * Despite the name, these hold the view's own width and height from onSizeChanged, not the
     * screen's.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private Handler mHandler;
    /**
     * Frame counter that offsets the wave phase. It is reset to 0 by startWave and stopWave and
     * wrapped to 0 at 8388607 in onDraw.
     */
    private long waveTick = 0;
    private Context mContext;
    private Paint mCirclePaint, mRingPaint, mBgPaint, mWavePaint, mWaveBitmapPaint;
    private Bitmap topBitMap, bgBitMap, fgBitMap;
    private RectF oval;
    private Path mPath;
    private boolean mStarted = false;
    /**
     * Per tick the wave shifts by 0.033 of the width, so one full period passes in about 30 ticks
     * (1 / 0.033 ≈ 30.3), roughly 1.8 s at 60 ms per frame.
     */
    private final float waveFrequency = 0.033f;
    private int mAlpha = 80;
    /**
     * Wave height in pixels. It also widens the drawn column range by this margin on each side
     * when progress is at most 0.5.
     */
    private float mAmplitude = 5f;
    /**
     * Fill fraction kept in [0, 0.99] by setProgress. onDraw turns it into the fill line at height
     * * (1 - progress).
     */
    private float progress = 0f;

    private Rect bgRect;
    private Rect bgSrc;

    private Rect fgRect;
    /**
     * fgSrc and fgRect are overwritten for every column in onDraw, so their initial bounds only
     * matter before the first animated frame.
     */
    private Rect fgSrc;

    private Rect topRect;
    private Rect topSrc;

    private String flowNum = "";
    private String flowLeft = "";

    public TreasureProgressView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public TreasureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public TreasureProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public TreasureProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }

    /**
     * Clamps the input, so 1.2 becomes 0.99 and -0.1 becomes 0. It does not invalidate, so the new
     * level appears on the next draw, for example the next handler tick while the wave runs.
     */
    public void setProgress(float p) {
        if (p >= 0.99f) {
            p = 0.99f;
        } else if (p < 0) {
            p = 0f;
        }
        progress = p;
    }

    public float getProgress() {
        return progress;
    }

    private void init(Context context) {
        // Each drawable is copied to a mutable ARGB_8888 bitmap, and the source rects below cover
        // each whole bitmap.
        bgBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_bg).copy(Bitmap.Config.ARGB_8888, true);
        fgBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_fg).copy(Bitmap.Config.ARGB_8888, true);
        topBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_treasure_explosion).copy(Bitmap.Config.ARGB_8888, true);

        bgSrc = new Rect(0, 0, bgBitMap.getWidth(), bgBitMap.getHeight());
        fgSrc = new Rect(0, 0, fgBitMap.getWidth(), fgBitMap.getHeight());
        topSrc = new Rect(0, 0, topBitMap.getWidth(), topBitMap.getHeight());

        mRingPaint = new Paint();
        //设置透明度
        mRingPaint.setAlpha(60);
        mRingPaint.setStyle(Paint.Style.FILL);
        mRingPaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(mCircleSTROKEWidth);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mWaveBitmapPaint = new Paint();
        mWavePaint = new Paint();

        mPath = new Path();

        // Handler created without an explicit Looper, so it is bound to the thread that builds the
        // view.
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    TreasureProgressView.this.invalidate();
                    if (TreasureProgressView.this.mStarted) {
                        // Reposts only while mStarted holds, so clearing the flag ends the 60 ms
                        // invalidate loop after at most one more frame.
                        TreasureProgressView.this.mHandler.sendEmptyMessageDelayed(0, 60);
                    }
                }
            }
        };

        // The 50 dp minimum is what measure falls back to when the spec is not EXACTLY.
        setMinimumWidth((int) DeviceUtils.dpToPixel(getContext(), 50));
        setMinimumHeight((int) DeviceUtils.dpToPixel(getContext(), 50));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measure(widthMeasureSpec, true);
        int heightSize = measure(heightMeasureSpec, false);

        // Forces a square by taking the smaller side. A 300 x 200 result becomes 200 x 200, so the
        // circle maths in onDraw can use width as the diameter.
        if (widthSize < heightSize) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            setMeasuredDimension(heightSize, heightSize);
        }
    }

    /**
     * 根据xml的设定获取宽度或高度
     */
    private int measure(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight()
                : getPaddingTop() + getPaddingBottom();
        // EXACTLY uses the given size as is, with padding ignored. Otherwise it uses minimum plus
        // padding. With AT_MOST, width grows to the available size while height is capped by it,
        // so AT_MOST 400 both ways with a 150 minimum gives width 400 and height 150, and
        // onMeasure then picks 150.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenWidth = w;
        mScreenHeight = h;
        // Requires a width of at least 2 and a positive height. Otherwise oval and the destination
        // rects stay unset.
        if (w / 2 > 0 && h > 0) {
            // 构建一个径向渐变的Shader
            RadialGradient mRingRadialGradient = new RadialGradient(mScreenWidth / 2.0f, mScreenWidth / 2.0f, mScreenWidth / 2.0f, new int[]{0xFFFFFF, mRingColor}, new float[]{0.8f, 1.00f}, Shader.TileMode.MIRROR);
            mRingPaint.setShader(mRingRadialGradient);

            // Vertical gradient from red at the top to yellow at y = width, used for the filled
            // segment and the wave columns.
            LinearGradient mBgLinearGradient = new LinearGradient(mScreenWidth / 2.0f, 0, mScreenWidth / 2.0f, mScreenWidth, 0xFFF10000, 0xFFFFD93B, Shader.TileMode.CLAMP);
            mBgPaint.setShader(mBgLinearGradient);

            LinearGradient mWaveLinearGradient = new LinearGradient(mScreenWidth / 2.0f, 0, mScreenWidth / 2.0f, mScreenWidth, 0xFFF10000, 0xFFFFD93B, Shader.TileMode.CLAMP);
            mWavePaint.setShader(mWaveLinearGradient);

            oval = new RectF(0, 0, mScreenWidth, mScreenHeight);

            bgRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
            fgRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
            topRect = new Rect(0, 0, mScreenWidth, mScreenHeight);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int level = this.mScreenWidth;

        // Distance between the fill line and the centre. For width 200 and progress 0.25 it gives
        // |50 - 100| = 50.
        float abs = Math.abs(level * this.progress - (level / 2));

        // asin of that distance over the radius, in degrees. 50 / 100 gives 30°, and the sweep is
        // 180 - 60 = 120°, so the arc runs clockwise from 30° to 150°: the lower segment whose
        // chord lies at y = 150.
        float startAngle = (float) (Math.asin(abs / (float) (this.mScreenWidth / 2)) * 180.0D / 3.141592653589793D);    //弧起始角度
        float sweepAngle = 180.0F - startAngle * 2.0F;    //圆弧角度

        if ((double) this.progress > 0.5D) {
            // Above half full the segment wraps the other way. For progress 0.75 it starts at 330°
            // and sweeps 240°, leaving only the top cap above y = 50 unfilled.
            sweepAngle = 180.0F + startAngle * 2.0F;
            startAngle = 360.0F - startAngle;
        }

        //画扇形
        canvas.drawArc(oval, startAngle, sweepAngle, false, mBgPaint);

        canvas.drawBitmap(bgBitMap, bgSrc, bgRect, null);
        // The wave is drawn only while animating and sized. Otherwise the same segment is drawn a
        // second time, on top of the background bitmap.
        if (mStarted && level != 0 && mScreenHeight != 0) {
            if (this.waveTick >= 8388607L) {
                this.waveTick = 0L;
            }

            ++this.waveTick;
            // Fill line y. For height 200 and progress 0.25 it is 150, so baseHeight is 145 with
            // amplitude 5.
            float prH = (float) mScreenHeight * (1 - this.progress);//占屏幕的高
            float baseHeight = prH - this.mAmplitude;
            // Half the chord length at the fill line. sqrt(100² - 50²) ≈ 86.6 gives left ≈ 13.4
            // for width 200.
            float rl = (float) Math.sqrt((double) ((level * level / 4) - (abs * abs)));
            float left = (float) (this.mScreenWidth / 2) - rl;//左边X

            int top = (int) (baseHeight + this.mAmplitude);
            mPath.reset();
            int left_i;
            int right_i;
            boolean flag;
            // Above half, columns are limited to the chord [left, width - left], and top moves
            // down one pixel. At or below half, the range is widened by the amplitude on each side
            // so crests near the rim are covered.
            if ((double) this.progress > 0.5D) {//倒灌
                right_i = (int) ((float) (this.mScreenWidth) - left);
                ++top;
                left_i = (int) left;
                flag = true;
            } else {
                right_i = (int) ((float) (this.mScreenWidth) - left + this.mAmplitude);
                left_i = (int) (left - this.mAmplitude);
                flag = false;
            }

            for (int i = left_i; i < right_i; ++i) {
                // One sine period spans the width, and each tick shifts it by width * 0.033 px,
                // which is 6.6 px for width 200.
                double k = (double) this.mAmplitude * Math.sin(2.0D * (Math.PI) * (double) ((float) i + (float) this.waveTick * (float) this.mScreenWidth * waveFrequency) / (double) this.mScreenWidth);
                float x = (float) i;
                float y = (int) (baseHeight - k);

                // Half the circle's height at column i. Columns outside the circle give the square
                // root of a negative number, NaN, which the int cast turns into 0.
                int temp = (int) Math.sqrt(Math.pow((double) (this.mScreenWidth / 2), 2.0D) - Math.pow((double) ((this.mScreenWidth / 2) - i), 2.0D));
                if (flag) {
                    // Above half, the wave top is kept at or below the upper rim and the column
                    // runs down to the fill line. Below half, the column ends at the fill line or
                    // the lower rim, whichever is higher, but never above y, so empty columns have
                    // zero length.
                    y = (float) Math.max(this.mScreenHeight / 2 - temp, (int) y);
                    temp = top;
                } else {
                    temp = Math.max(Math.min(this.mScreenHeight / 2 + temp, top), (int) y);
                }

                float startY = y;
                float stopY = (float) temp;
                canvas.drawLine(x, startY, x, stopY, this.mWavePaint);

                // Maps the one-pixel column to the matching slice of the foreground bitmap by
                // scaling view coordinates to bitmap size.
                fgSrc.left = i * fgBitMap.getWidth() / mScreenWidth;
                fgSrc.top = (int) startY * fgBitMap.getHeight() / mScreenHeight;
                fgSrc.right = (i + 1) * fgBitMap.getWidth() / mScreenWidth;
                fgSrc.bottom = temp * fgBitMap.getHeight() / mScreenHeight;

                fgRect.left = i;
                fgRect.top = (int) startY;
                fgRect.right = i + 1;
                fgRect.bottom = temp;
                canvas.drawBitmap(fgBitMap, fgSrc, fgRect, mWaveBitmapPaint);

            }

            //画波的下方
            fgSrc.left = 0;
            // Fills everything below the fill line with the matching lower part of the foreground
            // bitmap, across the full width.
            fgSrc.top = top * fgBitMap.getHeight() / mScreenHeight;
            fgSrc.right = fgBitMap.getWidth();
            fgSrc.bottom = fgBitMap.getHeight();

            fgRect.left = 0;
            fgRect.top = top;
            fgRect.right = mScreenWidth;
            fgRect.bottom = (mScreenHeight);
            canvas.drawBitmap(fgBitMap, fgSrc, fgRect, mWaveBitmapPaint);

            if (progress > 0.9) {
                canvas.drawBitmap(topBitMap, topSrc, topRect, null);
            }

            // The ring is filled with the radial gradient and then stroked. A radius of width/2 -
            // 1 with the 2 px stroke centred on it reaches exactly the view edge.
            canvas.drawCircle((float) (mScreenWidth / 2), (float) (mScreenHeight / 2), (float) (mScreenWidth / 2 - 1), mRingPaint);
            canvas.drawCircle((float) (mScreenWidth / 2), (float) (mScreenHeight / 2), (float) (mScreenWidth / 2 - 1), mCirclePaint);
            canvas.restore();
        } else {
            canvas.drawArc(oval, startAngle, sweepAngle, false, mBgPaint);
        }
    }

    /**
     * Carries one int through the saved-state parcel.
     */
    static class SavedState extends View.BaseSavedState {

        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the int in the same order that writeToParcel writes it.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The field named progress receives waveTick truncated to int. The fill fraction itself is
        // not stored.
        ss.progress = (int) this.waveTick;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to be the SavedState produced by onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.waveTick = ss.progress;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Forces software rendering for this view's drawing once it is attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void startWave() {
        // Only starts when idle, resetting the phase and sending the first message immediately so
        // the first frame needs no 60 ms delay.
        if (!mStarted) {
            waveTick = 0;
            mStarted = true;
            mHandler.sendEmptyMessage(0);
        }
    }

    public void stopWave() {
        if (mStarted) {
            waveTick = 0;
            mStarted = false;
            // Removes the pending message so the loop stops even in the middle of a delay.
            mHandler.removeMessages(0);
        }
    }

    public boolean onWave() {
        return mStarted;
    }

}
