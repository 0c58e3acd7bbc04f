/*
 * Static hardware probes with no shared state. One scans the text of /proc/cpuinfo for "intel" or
 * "amd". Three report whether the SensorManager has a default light, proximity or step-counter
 * sensor.
 */
package com.mirovia.chat.login.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SDKEmuCheckUtil {

    public static boolean isIntelOrAmdCpu() {
        // readCpuInfo already lowercases, so "GenuineIntel" and "AuthenticAMD" both match. An
        // empty result from a failed read gives false.
        String cpuInfo = readCpuInfo().toLowerCase();
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    /**
     * Runs cat on /proc/cpuinfo in a child process and joins the output lines with no separator,
     * so "vendor : x" and "model : y" become one string. An IOException leaves the result empty.
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    //检测光线传感器
    public static Boolean isHasLightSensorManager(Context context) {
        // Returns false both when the sensor service is unavailable and when no default sensor of
        // the type exists; the other two sensor checks work the same way.
        SensorManager smg = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = null;
        if (smg != null) {
            sensor = smg.getDefaultSensor(Sensor.TYPE_LIGHT); //光线传感器
        }
        if (sensor == null) {
            return false;
        }

        return true;
    }

    //检测距离传感器
    public static Boolean isHasProximitySensorManager(Context context) {
        SensorManager smg = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = null;
        if (smg != null) {
            sensor = smg.getDefaultSensor(Sensor.TYPE_PROXIMITY); //距离传感器
        }
        if (sensor == null) {
            return false;
        }

        return true;
    }

    //检测记步传感器
    public static Boolean isHasSetCounterSensorManager(Context context) {
        SensorManager smg = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = null;
        if (smg != null) {
            sensor = smg.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);  //记步传感器
        }
        if (sensor == null) {
            return false;
        }

        return true;
    }

}
