/*
 * Registers one Android sensor listener for the gyroscope, accelerometer and magnetometer and
 * keeps the latest readings in fixed arrays. Each sensor event stores accelerometer or magnetic
 * values, then recomputes a rotation matrix and orientation angles into rotationRateArr.
 * getAcceleration and getDeviceMotion copy the latest values into reusable result arrays. open
 * must run before any readings arrive, and close unregisters the listener so open can register it
 * again.
 */
package com.dorviria.xeengine.xnative;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.mm.beauty.context.EngineContextHolder;

public final class XEMotionManager {

    public final float[] mAccValues = new float[3];
    public final float[] mMagValues = new float[3];
    public final float[] mRMatrix = new float[9];
    public final float[] mAccValuesRet = new float[3];
    public final float[] rotationRateArr = new float[3];
    public final float[] rotationRateArrRet = new float[3];
    public SensorManager mSensorManager;
    public Sensor mGyroSensor;
    public Sensor mAccSensor;
    public Sensor mMagSensor;

    public final SensorEventListener mListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Gyroscope events reach the default branch and are not stored, but they still trigger
            // the recompute below.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    System.arraycopy(event.values, 0, mAccValues, 0, mAccValues.length);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(event.values, 0, mMagValues, 0, mMagValues.length);
                    break;
                default:
                    break;
            }
            // The boolean result is ignored; when no matrix can be computed, orientation is
            // derived from whatever mRMatrix already holds.
            SensorManager.getRotationMatrix(mRMatrix, null, mAccValues, mMagValues);
            synchronized (this) {
                // getOrientation writes azimuth, pitch and roll in radians, so rotationRateArr
                // holds orientation angles rather than gyroscope rates.
                SensorManager.getOrientation(mRMatrix, rotationRateArr);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    public void open() {
        if (mSensorManager == null) {
            // EngineContextHolder.context must be set before the first open; the null check makes
            // repeated open calls no-ops until close.
            mSensorManager = (SensorManager) EngineContextHolder.context.getSystemService(Context.SENSOR_SERVICE);
            mGyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            mAccSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mMagSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mListener, mGyroSensor, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mListener, mAccSensor, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mListener, mMagSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }


    public void close() {
        if (mSensorManager != null) {
            // Unregistering by listener alone removes it from all three sensors; clearing the
            // manager lets a later open register again.
            mSensorManager.unregisterListener(mListener);
            mSensorManager = null;
        }
    }

    /**
     * Returns the same mAccValuesRet array on every call, overwritten each time, so callers must
     * copy values they keep.
     */
    public float[] getAcceleration() {
        synchronized (this) {
            mAccValuesRet[0] = mAccValues[0];
            mAccValuesRet[1] = mAccValues[1];
            mAccValuesRet[2] = mAccValues[2];
            return mAccValuesRet;

        }
    }

    /**
     * Returns the shared rotationRateArrRet array holding orientation angles; it is overwritten on
     * each call.
     */
    public float[] getDeviceMotion() {
        synchronized (this) {
            rotationRateArrRet[0] = rotationRateArr[0];
            rotationRateArrRet[1] = rotationRateArr[1];
            rotationRateArrRet[2] = rotationRateArr[2];
            return rotationRateArrRet;
        }
    }
}
