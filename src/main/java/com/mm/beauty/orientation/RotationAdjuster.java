/*
 * Maps targetAngle to rotation: a nonzero target gains 180, so 90 gives 270 and -90 gives 90,
 * while 0 stays 0.
 */
package com.mm.beauty.orientation;

/**
 * 计算旋转角度的类
 */
public class RotationAdjuster extends OrientationStateMachine {

    public float rotation;
    public float targetAngle = 0;

    public void updateRotation() {
        if (this.targetAngle != 0) {
            this.rotation = this.targetAngle + 180;
        } else {
            this.rotation = this.targetAngle;
        }
    }

}
