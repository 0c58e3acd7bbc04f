/*
 * Hysteresis state machine over tilt angles from OrientationSensor, with portrait, left and right
 * states. It ignores any angle that arrives within 1000 ms of the last switch. On each switch it
 * sets targetAngle and calls updateRotation through a cast to RotationAdjuster, so every instance
 * must be a RotationAdjuster or the first switch throws ClassCastException.
 */
package com.mm.beauty.orientation;

/**
 * 对传感器监听之后的事件
 */
public abstract class OrientationStateMachine implements OrientationSensor.AngleListener {
    /**
     * 状态0：竖屏状态
     * 状态1：左旋90
     * 状态2：右旋90
     */
    public int state = 0;

    /**
     * Wall-clock time of the last switch. Because it starts at 0, the first angle is never
     * debounced.
     */
    public long lastChangeTime = 0;

    /**
     * 根据旋转角调整状态
     */
    @Override
    public void onAngleChanged(int angle) {
        // 两次状态切换至少间隔1000ms以上
        if (System.currentTimeMillis() - lastChangeTime <= 1000) {
            return;
        }
        // 三个状态，通过角度改变状态
        switch (state) {
            // From portrait, 181–290 switches left (targetAngle 90) and 70–179 switches right
            // (targetAngle -90). Anything else, including exactly 180, stays portrait. Example:
            // 270 gives state 1. A state value outside 0–2 matches no case and is never changed
            // here.
            case 0: {
                if (angle <= 290 && angle > 180) {
                    //左旋
                    state = 1;
                    // Each switch records the time before updating the rotation, which starts a
                    // new 1000 ms quiet period.
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = 90;
                    ((RotationAdjuster)this).updateRotation();
                } else if (angle >= 70 && angle < 180) {
                    //右旋
                    state = 2;
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = -90;
                    ((RotationAdjuster)this).updateRotation();
                }
                break;
            }
            case 1: {
                // From left, above 290 or below 70 returns to portrait and 70–110 jumps straight
                // to right. 111–290 stays, so the gap against portrait's 290 and 70 bounds keeps the
                // state from flickering.
                if (angle > 290 || angle < 70) {
                    //竖屏
                    state = 0;
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = 0;
                    ((RotationAdjuster)this).updateRotation();
                } else if (angle <= 110) {
                    //右旋
                    state = 2;
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = -90;
                    ((RotationAdjuster)this).updateRotation();
                }
                break;
            }
            case 2: {
                // From right, below 70 or above 290 returns to portrait and 250–290 jumps to left.
                // 70–249 stays.
                if (angle < 70 || angle > 290) {
                    //竖屏
                    state = 0;
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = 0;
                    ((RotationAdjuster)this).updateRotation();
                } else if (angle >= 250) {
                    //左旋
                    state = 1;
                    lastChangeTime = System.currentTimeMillis();
                    ((RotationAdjuster)this).targetAngle = 90;
                    ((RotationAdjuster)this).updateRotation();
                }
                break;
            }
        }
    }
}
