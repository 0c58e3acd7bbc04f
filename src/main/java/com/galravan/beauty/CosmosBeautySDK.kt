/*
 * Acts as the SDK entry point. init stores the model path, sets up the application context and
 * toaster, initializes modules when the loader is ready, and then validates the licence. The check
 * first consults an encrypted revert flag kept in preferences and may schedule a revert task once
 * a day. It then authenticates through the native checker and maps its status to a ClientErrorCode
 * and message. The create methods are plain factories.
 */
package com.galravan.beauty

import android.content.Context
import android.text.TextUtils

import com.galravan.baseutil.StringUtils
import com.galravan.baseutil.app.AppContext
import com.galravan.baseutil.log.MDLog
import com.galravan.baseutil.thread.ThreadUtils
import com.galravan.baseutil.toast.Toaster
import com.galravan.beauty.auth.FileUtils
import com.galravan.beauty.model.AuthResult
import com.galravan.beauty.module.IMMRenderModuleManager
import com.galravan.beauty.module.beauty.IBeautyBodyModule
import com.galravan.beauty.module.beauty.IBeautyModule
import com.galravan.beauty.module.lookup.ILookupModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.galravan.beauty.module.sticker.IStickerModule
import com.mm.beauty.body.ModelPaths
import com.mm.beauty.control.BodyBeautyModule
import com.mm.beauty.control.FaceBeautyModule
import com.mm.beauty.crypto.AesCipher
import com.mm.beauty.crypto.RevertTask
import com.mm.beauty.engine.BeautyModuleLoader
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.lookup.LookupBeautyModule
import com.mm.beauty.makeup.MakeupBeautyModule
import com.mm.beauty.prefs.PrefsStore
import com.mm.beauty.render2.BeautyRenderManager
import com.mm.beauty.setup.ModuleInitializer
import com.mm.beauty.sticker.GestureStickerModule

import org.json.JSONObject

object CosmosBeautySDK {

    /**
     * Preference keys: SHARED_REVERT holds the encrypted revert state, and SHARED_REVERT_DURATION
     * holds a millisecond timestamp that is compared with the current time.
     */
    val SHARED_REVERT = "SHARED_REVERT";
    val SHARED_REVERT_DURATION = "SHARED_REVERT_DURATION"

    /**
     * Assigned only in init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cvModelPath: ModelPaths

    /**
     * Turns on stack info and sets MDLog to level 0; closeLogcat sets level 7, and whichever of
     * the two runs last decides the level.
     */
    fun openLogcat(path: String? = null) {
        if (!TextUtils.isEmpty(path)) {
        }
        MDLog.setOpenStackInfo(true)
        MDLog.setLevel(0)
    }

    fun closeLogcat() {
        MDLog.setLevel(7)
    }

    /**
     * AppContext.init must run before checkLicense, which reads preferences and the package name
     * through AppContext.getContext().
     */
    fun init(context: Context, license: String, modelPath: String): AuthResult {
        val applicationContext = context.applicationContext
        cvModelPath = ModelPaths(modelPath)

        AppContext.init(applicationContext)
        Toaster.doEnable(applicationContext)

        // When the loader is not ready, module initialization is skipped, but the licence is still
        // checked and its result returned.
        if (BeautyModuleLoader.getImpl().isReady()) {
            ModuleInitializer.initialize(applicationContext)
        }
        return checkLicense(license)
    }

    /**
     * An empty licence returns early without touching preferences or the revert task. A stored
     * revert flag short-circuits to LicenceRevert, and authentication runs only when
     * FileUtils.loaded is true. Example: the checker returns errorExpired, so the code becomes
     * -1007 and the result is AuthResult(false, -1007, "授权过期").
     */
    private fun checkLicense(licence: String): AuthResult {
        var code: Int = Constants.ClientErrorCode.UnknownError

        if (licence.isEmpty()) {
            code = Constants.ClientErrorCode.LicenceInvalid
            return AuthResult(false, code, "licence is empty")
        }
        // stays true unless the stored revert state marks the licence as reverted
        var isRevert: Boolean = true

        // With the default 0L the elapsed time covers the whole epoch, so the first call always
        // schedules the task; after that it reruns once 86,400,000 ms (one day) have passed.
        val shared = PrefsStore.getInstance(AppContext.getContext()).get(SHARED_REVERT_DURATION, 0L) as Long;
        // 超过 Revert 时长，无论结果如何，都再做 任务
        if (System.currentTimeMillis() - shared >= 1000 * 60 * 60 * 24) {
            ThreadUtils.execute(2, RevertTask.instance)
        }

        val string = PrefsStore.getInstance(AppContext.getContext()).get(SHARED_REVERT, "") as String;
        // An empty value means no stored state, so the licence counts as not reverted.
        if (string.isNotEmpty()) {
            // the stored state is encrypted with a key derived from the package name
            val decrypted = AesCipher.instance.decrypt(string, StringUtils.md5(AppContext.getContext().packageName))
            // Only a "revert" value of exactly 1 blocks the licence. A missing key, a non-Int
            // value or malformed JSON throws, is caught, and lets the check proceed.
            try {
                isRevert = !(JSONObject(decrypted).get("revert") as Int == 1)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        if (!isRevert) {
            code = Constants.ClientErrorCode.LicenceRevert;
        } else {
            val fileUtils = GestureFeatureChecker.getFileUtils()
            val context = AppContext.getContext()
            if (!FileUtils.loaded) {
                code = Constants.ClientErrorCode.SoLoadError
            } else {
                // release the previous handle before authenticating again
                val oldHandle = fileUtils.fileHandle
                // A handle of 0 means none exists, so there is nothing to release.
                if (oldHandle != 0L) {
                    fileUtils.releaseHandle(oldHandle)
                }
                val status = fileUtils.init(context, licence);
                // The raw status is stored on the checker whatever the outcome, before it is
                // mapped.
                fileUtils.licenseState = status
                code = when (status) {
                    // Only status 0 creates a new handle.
                    0 -> {
                        fileUtils.fileHandle = fileUtils.createHandle()
                        Constants.ClientErrorCode.Success
                    }
                    fileUtils.errorInvalidParam -> {
                        Constants.ClientErrorCode.LicenceInvalid
                    }
                    fileUtils.errorInvalidHandle -> {
                        Constants.ClientErrorCode.LicenceInvalid
                    }
                    fileUtils.errorOpenFailed -> {
                        Constants.ClientErrorCode.PackageNotMatch
                    }
                    fileUtils.errorLoadFailed -> {
                        Constants.ClientErrorCode.PackageNotMatch
                    }
                    fileUtils.errorExpired -> {
                        Constants.ClientErrorCode.Expired
                    }
                    fileUtils.errorNoLicense -> {
                        Constants.ClientErrorCode.LicenceInvalid
                    }
                    else ->
                        Constants.ClientErrorCode.UnknownError
                }
            }
        }

        // Every code this method can produce has its own message branch.
        var errorInfo = "未知错误"
        if (code == Constants.ClientErrorCode.UnknownError) {
            errorInfo = "未知错误"
        } else if (code == Constants.ClientErrorCode.LicenceInvalid) {
            errorInfo = "licence不合法"
        } else if (code == Constants.ClientErrorCode.LicenceRevert) {
            errorInfo = "licence revert"
        } else if (code == Constants.ClientErrorCode.PackageNotMatch) {
            errorInfo = "包名不匹配"
        } else if (code == Constants.ClientErrorCode.SoLoadError) {
            errorInfo = "so加载失败"
        } else if (code == Constants.ClientErrorCode.Expired) {
            errorInfo = "授权过期"
        } else if (code == Constants.ClientErrorCode.Success) {
            errorInfo = "Success"
        }


        // The success flag comes from the code alone, so any nonzero code reports failure.
        return AuthResult(code == Constants.ClientErrorCode.Success, code, errorInfo)
    }

    /**
     * 对外暴露美颜渲染管理器
     */
    fun createRenderModuleManager(): IMMRenderModuleManager {
        // Each create method builds a new instance per call, and this object keeps no reference to
        // it.
        return BeautyRenderManager()
    }

    /**
     * 对外暴露美颜功能全局入口
     */
    fun createBeautyModule(): IBeautyModule {
        return FaceBeautyModule()
    }

    /**
     * 人像驱动
     */
    fun createBeautyBodyModule(): IBeautyBodyModule {
        return BodyBeautyModule()
    }

    /**
     * 对外暴露美妆功能全局入口
     */
    fun createMakeupBeautyModule(): IMakeupBeautyModule {
        return MakeupBeautyModule()
    }

    /**
     * 对外暴露滤镜功能全局入口
     */
    fun createLoopupModule(): ILookupModule {
        return LookupBeautyModule()
    }

    fun createStickerModule(): IStickerModule {
        return GestureStickerModule()
    }
}
