/*
 * Classifies the device as low-end from ActivityManager's total memory and the runtime's core
 * count.
 */
package com.galravan.beauty.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Device class checks for choosing model sizes.
 */
object DeviceInfoUtils {

    private const val LOW_MEMORY_BYTES = 3L * 1024 * 1024 * 1024

    /**
     * True on devices with less than 3 GB of memory or fewer than 4 cores; false when the context
     * is null.
     */
    @JvmStatic
    fun isLowDevice(context: Context?): Boolean {
        context ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // The range starts at 1, so a totalMem of 0 does not count as low. 2 GB (2147483648 bytes)
        // is below the 3221225472-byte limit and counts as low.
        val lowMemory = info.totalMem in 1 until LOW_MEMORY_BYTES
        return lowMemory || Runtime.getRuntime().availableProcessors() < 4
    }
}
