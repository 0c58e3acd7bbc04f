/*
 * Turns an EditText into a row of four code boxes. The constructor caps input at four digits,
 * hides the EditText's own text and cursor, and adds a watcher that redraws on every edit.
 * onMeasure sizes the view to fit exactly the boxes, and onDraw paints the boxes with each typed
 * digit centred in its box. The watcher calls OnInputTextListener whenever the text reaches four
 * characters.
 */
package com.mirovia.chat.user.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for a short numeric code (the teen-mode password): it draws one box per digit with
 * the typed digit inside, and tells its listener once every box is filled.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    /** Number of digits (boxes) of the code. */
    private static final int CODE_LENGTH = 4;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Side length and gap of the boxes in pixels, converted from dp once in the constructor.
     */
    private final float mBoxSize;
    private final float mBoxGap;
    private OnInputTextListener mOnInputTextListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBoxSize = dp(48);
        mBoxGap = dp(12);
        // Numeric password input brings up a digit keyboard and asks the keyboard to treat the
        // code as a password.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Capping input at CODE_LENGTH means the completion check below can only match the final
        // digit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        setGravity(Gravity.CENTER);
        // The typed text is drawn in the boxes, not by the EditText itself.
        setTextColor(Color.TRANSPARENT);
        // Long-press is off, so no selection or paste menu is offered.
        setLongClickable(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(dp(1));
        mBoxPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(dp(20));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes depend on the text length, so every edit triggers a redraw.
                invalidate();
                // Fires each time the text reaches exactly four characters, including after it is
                // cleared and typed again.
                if (s.length() == CODE_LENGTH && mOnInputTextListener != null) {
                    mOnInputTextListener.onInputTextComplete(s);
                }
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnInputTextListener(OnInputTextListener listener) {
        mOnInputTextListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4 boxes of 48dp plus 3 gaps of 12dp give 228dp by 48dp, plus padding; resolveSize then
        // applies the parent's limits.
        int width = (int) (mBoxSize * CODE_LENGTH + mBoxGap * (CODE_LENGTH - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) mBoxSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null text is drawn as empty boxes.
        CharSequence text = getText() == null ? "" : getText();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            mRect.set(left, top, left + mBoxSize, top + mBoxSize);
            // The box at index text.length() is the next to fill and gets the darker stroke: with
            // 2 digits typed, box 2 is highlighted, and with all 4 typed none is.
            mBoxPaint.setColor(i == text.length() ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawRoundRect(mRect, dp(6), dp(6), mBoxPaint);
            if (i < text.length()) {
                // Ascent is negative, so subtracting half of ascent plus descent places the
                // baseline that centres the digit vertically in the box.
                float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
            }
            // Moves one box width plus a gap to the right for the next box.
            left += mBoxSize + mBoxGap;
        }
    }

    /**
     * Called once all digits are entered, with the whole code.
     */
    public interface OnInputTextListener {
        void onInputTextComplete(CharSequence text);
    }
}
