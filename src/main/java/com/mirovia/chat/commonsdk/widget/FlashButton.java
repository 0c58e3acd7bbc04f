/*
 * Wraps a label and a highlight image, inflated from a layout, as a button with a moving shine.
 * setText updates the label and posts startAnim, so the animation starts after layout, when both
 * views have measured widths. The highlight slides along translationX from just off the left edge
 * to the label's right edge every two seconds, repeating forever. Detaching cancels and drops the
 * animator, so the next setText builds a new one from fresh widths.
 */
package com.mirovia.chat.commonsdk.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;

public class FlashButton extends FrameLayout {

    TextView textView;
    ImageView ivLight;

    private ObjectAnimator heightLightAnimator;

    public FlashButton(Context context) {
        this(context,null);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FlashButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_flash_button,this);
        textView = findViewById(R.id.textView);
        ivLight = findViewById(R.id.ivLight);

    }

    public void setText(String text){
        textView.setText(text);

        // Posting defers the start until after layout; measured widths read before that could
        // still be zero.
        post(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        });
    }

    private void startAnim() {
        // The travel range is captured only when the animator is first built, so later text
        // changes reuse the earlier widths until the view is detached.
        if (heightLightAnimator == null){
            heightLightAnimator = ObjectAnimator.ofFloat(ivLight,
                    "translationX", -ivLight.getMeasuredWidth(), textView.getMeasuredWidth());
            heightLightAnimator.setDuration(2000);
            heightLightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // Cancelling first makes each setText restart the sweep from the left edge instead of
        // leaving it mid-run.
        if (heightLightAnimator.isRunning() || heightLightAnimator.isStarted()) {
            heightLightAnimator.cancel();
        }
        heightLightAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(heightLightAnimator != null){
            heightLightAnimator.cancel();
            heightLightAnimator = null;
        }
    }
}
