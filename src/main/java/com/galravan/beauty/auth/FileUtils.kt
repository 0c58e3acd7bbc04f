/*
 * Loads the native "mmlic" library once, when the companion is first used, and wraps its licence
 * calls in named Kotlin methods. The usual path is init(context, licence) for an int result, then
 * createHandle() for a Long handle that every check method takes, and releaseHandle() to free it.
 * Nothing in this class assigns fileHandle or licenseState. isAvailable() reads both the load flag
 * and licenseState.
 */
package com.galravan.beauty.auth

import android.content.Context
import android.util.Log
import com.galravan.baseutil.app.AppContext
import com.getkeepsafe.relinker.ReLinker

/**
 * Desc:授权相关
 */
class FileUtils {

    /**
     * Shared by all instances; the library load is tried only once per process.
     */
    companion object {
        var loaded = false

        /**
         * Any Throwable is caught and logged, so loaded stays false when the load fails. Any
         * external call made after that throws UnsatisfiedLinkError. AppContext.getContext() must
         * already return a context when this runs.
         */
        init {
            try {
                ReLinker.loadLibrary(AppContext.getContext(), "mmlic")
                loaded = true
            } catch (e: Throwable) {
                Log.e("beauty-render", "mmlic load failed!!")
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts at 0, meaning no handle.
     */
    var fileHandle: Long = 0
    /**
     * Starts at -1, so isAvailable() is false until the state is set to 0.
     */
    var licenseState = -1

    /**
     * 授权是否成功
     */
    fun isAvailable(): Boolean = loaded && licenseState == 0

    /**
     * Negative result codes from -101 to -106; nothing in this class reads them.
     */
    val errorInvalidParam = -101
    val errorInvalidHandle = -102
    val errorOpenFailed = -103
    val errorLoadFailed = -104
    val errorNoLicense = -105
    val errorExpired = -106

    /**
     * @param context 上下文
     * @param licence 授权信息
     * @return int 执行结果
     */
    external fun a(context: Context, licence: String): Int

    /**
     * 创建句柄
     */
    external fun aa(): Long

    // 以下为授权库的本地方法，fileHandler 为 aa() 返回的句柄
    external fun b(fileHandler: Long, feature: Int): Boolean

    external fun c(fileHandler: Long): Boolean

    external fun d(fileHandler: Long, feature: Int): Boolean

    external fun e(fileHandler: Long, feature: Int): Boolean

    external fun f(fileHandler: Long): Boolean

    external fun g(fileHandler: Long): Boolean

    external fun h(fileHandler: Long, feature: Int): Boolean

    external fun i(fileHandler: Long): Boolean

    external fun j(fileHandler: Long): Boolean

    external fun k(fileHandler: Long): Boolean

    external fun l(fileHandler: Long)

    external fun m(fileHandler: Long): Boolean

    external fun n(fileHandler: Long): Boolean

    external fun o(fileHandler: Long): Boolean

    // Named entry points of the licence library, each calling the native function above.

    fun init(context: Context, licence: String): Int = a(context, licence)

    /**
     * The returned handle is what the check methods expect; pass it to releaseHandle when done.
     */
    fun createHandle(): Long = aa()

    fun releaseHandle(fileHandler: Long) = l(fileHandler)

    fun checkBeautyFeature(fileHandler: Long, feature: Int): Boolean = b(fileHandler, feature)

    fun checkMakeupFeature(fileHandler: Long, feature: Int): Boolean = d(fileHandler, feature)

    fun checkMicroFeature(fileHandler: Long, feature: Int): Boolean = e(fileHandler, feature)

    fun checkTriggerFeature(fileHandler: Long, feature: Int): Boolean = h(fileHandler, feature)

    fun checkModel(fileHandler: Long): Boolean = c(fileHandler)

    fun checkSlimming(fileHandler: Long): Boolean = f(fileHandler)

    fun checkLongLeg(fileHandler: Long): Boolean = g(fileHandler)

    fun checkMakeup(fileHandler: Long): Boolean = i(fileHandler)

    fun checkMicro(fileHandler: Long): Boolean = j(fileHandler)

    fun checkTeeth(fileHandler: Long): Boolean = k(fileHandler)

    fun checkTrigger(fileHandler: Long): Boolean = m(fileHandler)

    fun checkAsset(fileHandler: Long): Boolean = n(fileHandler)

    fun checkGesture(fileHandler: Long): Boolean = o(fileHandler)
}
