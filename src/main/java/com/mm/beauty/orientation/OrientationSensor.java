/*
 * Turns accelerometer readings into a tilt angle from 0 to 359 degrees and delivers it to an
 * AngleListener on a dedicated handler thread. The constructor gets the sensor manager and the
 * accelerometer. Only if both exist does it start the thread and build the listener; otherwise
 * handler and listener stay null. AccelerometerListener computes the angle and posts it as a
 * message, and handlerCallback unpacks that message and calls angleListener. stop clears listening
 * and unregisters the listener.
 */
package com.mm.beauty.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 方向传感器，监听方向变化
 */
public class OrientationSensor {
    /**
     * 监听屏幕旋转角度事件
     */
    public interface AngleListener {
        void onAngleChanged(int angle);
    }


    /**
     * 设备是否开启了监听
     */
    public boolean listening = false;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Handler handler;
    public SensorEventListener listener;
    public AngleListener angleListener;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }
        // The thread is started before its looper is read, because getLooper waits until the
        // thread has prepared one.
        HandlerThread handlerThread = new HandlerThread("ScreenOrientationThread");
        handlerThread.start();

        this.handler = new Handler(handlerThread.getLooper(), handlerCallback);
        this.listener = new AccelerometerListener();
    }

    public Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ORIENTATION_CHANGED:
                    if (null != angleListener) {
                        angleListener.onAngleChanged(msg.arg1);
                    }
                    break;
            }

            // Returning true marks every message as handled, including messages with unknown
            // codes.
            return true;
        }
    };


    /**
     * The message code is shared by AccelerometerListener, which sends it, and handlerCallback,
     * which acts on it.
     */
    static final int MSG_ORIENTATION_CHANGED = 0x11;

    public void stop() {
        if (accelerometer == null || sensorManager == null) {
            return;
        }
        listening = false;
        sensorManager.unregisterListener(listener);
    }

    public class AccelerometerListener implements SensorEventListener {

        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            int orientation = 0;
            float magnitude = x * x + y * y;
            // don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                // The factor is 180/π, which converts radians to degrees. Example: values (0, 9.8,
                // 0) give x = 0 and y = -9.8, atan2(9.8, 0) = 90°, and val = 90 - 90 = 0. Values
                // (9.8, 0, 0) give atan2(0, -9.8) = 180° and val = -90, which wraps to 270.
                double angle = Math.atan2(-y, x) * 57.29577951308232;
                int val = (int) Math.round(angle);
                val = 90 - val;
                // 90 minus an atan2 result in -180..180 lands in -90..270, so in practice only the
                // negative branch wraps.
                while (val >= 360) {
                    val -= 360;
                }

                while (val < 0) {
                    val += 360;
                }
                orientation = val;
            } else {
                // A device lying nearly flat, for example values (0, 0, 9.8) with magnitude 0,
                // reports 0, the same as the upright case.
                orientation = 0;
            }
            if (null != handler) {
                // The angle is carried in arg1, so angleListener runs on the handler thread rather
                // than in the sensor callback.
                handler.obtainMessage(MSG_ORIENTATION_CHANGED, orientation, 0).sendToTarget();
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

}
