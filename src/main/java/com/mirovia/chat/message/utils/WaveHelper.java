/*
 * Runs the HeartView wave animation by driving three float properties by name, so HeartView must
 * expose setWaveShiftRatio, setWaterLevelRatio and setAmplitudeRatio. The animator set is built
 * once in the constructor; start enables wave drawing and plays it, and cancel ends it.
 */
package com.mirovia.chat.message.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mirovia.chat.message.mvp.ui.widget.HeartView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {

    private HeartView mWaveView;
    private AnimatorSet mAnimatorSet;
    private float mHeight;

    public WaveHelper(HeartView waveView, float height) {
        mWaveView = waveView;
        mHeight = height;
        initAnimation();
    }

    public void start() {
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        // Shifts the wave from 0 to 1 every second, forever, at a linear rate so the scroll speed
        // stays even.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                mWaveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // Raises the level from 0 to the given height over 5 s while slowing down; a negative
        // height is clamped, e.g. -0.3 keeps the level at 0.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                mWaveView, "waterLevelRatio", 0f, mHeight >= 0 ? mHeight : 0);
        waterLevelAnim.setDuration(5000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        // Amplitude swings between 0.05 and 0.1 every 2 s, reversing direction each cycle so it
        // pulses back and forth.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                mWaveView, "amplitudeRatio", 0.05f, 0.1f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(2000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // end() rather than cancel(), so the water level jumps to its final height.
            mAnimatorSet.end();
        }
    }
}
