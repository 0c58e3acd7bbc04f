/*
 * Keeps two downloadable resource packages, the cosmos resources and the models, in step with
 * version constants, recording installed versions in the "beautyConfig" preferences. loadConfig
 * compares stored versions against the constants and either reports ready or hands the listener a
 * download URL and zip path for each stale package. Once the caller has saved those zips,
 * loadConfigZip unpacks them under the app files directory, records the new versions and deletes
 * the zips. The same preferences file also stores a raw beauty config string.
 */
package com.galravan.extension.json_load

import android.content.Context
import android.content.SharedPreferences

import com.galravan.appbase.listener.OnResPrepareListener
import com.galravan.baseutil.file.FileUtil

import java.io.File

/**
 * Config加载类
 */
object ConfigLoader {
    /**
     * Stored only after a successful unpack; raising this constant makes loadConfig report the
     * cosmos package as stale.
     */
    private const val COSMOS_VERSION: Long = 202203161619
    private const val COSMOS_DOWNLOAD_URL =
        "https://cdn.resource-host.example/app/res/android/cosmos-${COSMOS_VERSION}.zip"
    //默认将所有模型放到一个zip里
    private const val MODEL_VERSION: Long = 202203161619
    private const val MODEL_DOWNLOAD_URL =
        "https://cdn.resource-host.example/app/res/android/model-all-${MODEL_VERSION}.zip"

    /**
     * Downloaded zips are saved here, in the app's internal files directory.
     */
    fun getRootDirPath(context: Context): String {
        return context.filesDir.absolutePath
    }

    private fun getCosmosResourceDirPath(context: Context): String {
        return "${getRootDirPath(context)}/cosmos"
    }

    /**
     * The model directory is nested inside the cosmos directory, which is why the cosmos cleanup
     * below skips it.
     */
    fun getModelsResourceDirPath(context: Context): String {
        return "${getCosmosResourceDirPath(context)}/model"
    }

    /**
     * 已是最新版本时直接回调就绪，否则回调需要下载的zip地址和保存路径
     */
    fun loadConfig(context: Context, onResPrepareListener: OnResPrepareListener) {
        // A fresh install has no stored versions (0), so both checks are false.
        val isCosmosLatest = checkCosmosLatestVersionFromSP(context)
        val isModelLatest = checkModelLatestVersionFromSP(context)
        if (isCosmosLatest && isModelLatest) {
            onResPrepareListener.onResReady()
        } else {
            // 之前是否解压成功过
            val isCosmosUnzipSuccessBefore = checkCosmosUnzipSuccess(context)
            val isModelUnzipSuccessBefore = checkModelUnzipSuccess(context)
            //需要更新
            var cosmosDestZipFilePath = ""
            var cosmosDownloadUrl = ""
            var modelDestZipFilePath = ""
            var modelDownloadUrl = ""
            // 不是最新版本，需要更新下载zip包
            if (!isCosmosLatest) {
                // The name embeds the version so loadConfigZip looks for exactly this file.
                cosmosDestZipFilePath = File(getRootDirPath(context), "cosmos-${COSMOS_VERSION}.zip").absolutePath
                cosmosDownloadUrl = COSMOS_DOWNLOAD_URL
            }
            if (!isModelLatest) {
                modelDestZipFilePath = File(getRootDirPath(context), "model-all-${MODEL_VERSION}.zip").absolutePath
                modelDownloadUrl = MODEL_DOWNLOAD_URL
            }

            // The first flag is true only when both packages have an earlier unpack on record.
            onResPrepareListener.onResUpdate( isCosmosUnzipSuccessBefore && isModelUnzipSuccessBefore,cosmosDownloadUrl, cosmosDestZipFilePath, modelDownloadUrl, modelDestZipFilePath)
        }
    }

    /**
     * 解压已下载的cosmos和模型zip包，没有zip包时沿用之前的解压结果
     */
    fun loadConfigZip(
        context: Context,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // Holds the previously stored cosmos version (0 when none); used only to build the name of
        // the older zip to delete.
        val isCopySuccessBefore = readCosmosVersionFromSP(context)
        var isConfigInitSuccess = false
        var isModelUnzipSuccess = false
        // Only a zip at the path loadConfig reported triggers re-unpacking.
        val cosmosZipFile = File(getRootDirPath(context), "cosmos-${COSMOS_VERSION}.zip")
        val cosmosResourceDir = getCosmosResourceDirPath(context)
        // The resource directory, apart from the model directory, is wiped before unpacking, so
        // stale files from an older package never mix with new ones.
        if (cosmosZipFile.exists()) {//如果存在，重新解压
            //删除cosmos资源目录（保留模型目录）
            val keptModelDirPath = File(getModelsResourceDirPath(context)).absolutePath
            // listFiles returns null when the directory does not exist, so nothing is deleted
            // then.
            File(cosmosResourceDir).listFiles()?.forEach {
                if (it.absolutePath != keptModelDirPath) FileUtil.deleteDir(it)
            }
            //删除cosmos.zip
            FileUtil.deleteDir(File(getRootDirPath(context), "cosmos.zip"))
            //删除 cosmos-version.zip
            FileUtil.deleteDir(
                File(
                    getRootDirPath(context),
                    "cosmos-${isCopySuccessBefore}.zip"
                )
            )
            //创建cosmos资源目录
            if (!File(cosmosResourceDir).exists()) {
                File(cosmosResourceDir).mkdirs()
            }
            //解压 cosmos-xxx.zip
            val isUnzipScd = FileUtil.unzip(cosmosZipFile.absolutePath, getRootDirPath(context))
            // The version is written only on success; after a failed unpack the zip stays and the
            // old version remains stored, so loadConfig reports the update again.
            if (isUnzipScd) {
                isConfigInitSuccess = true
                writeCosmosVersionToSP(context)
                //删除 cosmos-xxx.zip
                FileUtil.deleteDir(cosmosZipFile)
            }
        } else {
            // With no zip, success reflects whatever earlier unpack is on record.
            isConfigInitSuccess = checkCosmosUnzipSuccess(context)
        }


        val modelZipFile = File(getRootDirPath(context), "model-all-${MODEL_VERSION}.zip")
        val modelResourceDir = getModelsResourceDirPath(context)
        if (modelZipFile.exists()) {
            // Unlike the cosmos step, the whole model directory is replaced.
            FileUtil.deleteDir(File(modelResourceDir))
            if (!File(modelResourceDir).exists()) {
                File(modelResourceDir).mkdirs()
            }
            val isUnzipScd = FileUtil.unzip(modelZipFile.absolutePath, modelResourceDir)
            if (isUnzipScd) {
                isModelUnzipSuccess = true
                writeModelVersionToSP(context)
                FileUtil.deleteDir(modelZipFile)
            }
        } else {
            isModelUnzipSuccess = checkModelUnzipSuccess(context)
        }
        // Invoked directly on the calling thread once both steps have finished.
        callback(isConfigInitSuccess, isModelUnzipSuccess)
    }

    private fun checkCosmosLatestVersionFromSP(context: Context): Boolean {
        val version = readCosmosVersionFromSP(context)
        // Uses >=, so a stored version newer than the constant also counts as current.
        return version >= COSMOS_VERSION
    }

    private fun checkModelLatestVersionFromSP(context: Context): Boolean {
        val version = readModelVersionFromSP(context)
        return version >= MODEL_VERSION
    }

    private fun checkCosmosUnzipSuccess(context: Context): Boolean {
        val version = readCosmosVersionFromSP(context)
        // Any stored version counts; otherwise both older flags in the "configInit" and "unZip"
        // preferences must be set.
        if (version > 0) {
            return true
        }
        return checkCopySuccessFromSP(context) && checkUnzipSuccessFromSP(context)
    }

    private fun checkModelUnzipSuccess(context: Context): Boolean {
        val version = readModelVersionFromSP(context)
        if (version > 0) {
            return true
        }
        // These flags are shared with the cosmos check, so when both are set, both packages count
        // as previously unpacked.
        return checkCopySuccessFromSP(context) && checkUnzipSuccessFromSP(context)
    }

    /**
     * Versions and beauty data share this one file.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(
            "beautyConfig",
            Context.MODE_PRIVATE
        )

    private fun readCosmosVersionFromSP(context: Context): Long {
        val sp = getSharedPreferences(context)
        return sp.getLong("cosmosVersion", 0)
    }

    private fun writeCosmosVersionToSP(context: Context) {
        val sp = getSharedPreferences(context)
        val editor = sp.edit()
        editor.putLong("cosmosVersion", COSMOS_VERSION)
        // apply persists in the background, but later reads in the same process already see the
        // new value.
        editor.apply()
    }

    private fun readModelVersionFromSP(context: Context): Long {
        val sp = getSharedPreferences(context)
        return sp.getLong("modelVersion", 0)
    }

    private fun writeModelVersionToSP(context: Context) {
        val sp = getSharedPreferences(context)
        val editor = sp.edit()
        editor.putLong("modelVersion", MODEL_VERSION)
        editor.apply()
    }

    private fun checkCopySuccessFromSP(context: Context): Boolean {
        val sp =
            context.applicationContext.getSharedPreferences("configInit", Context.MODE_PRIVATE)
        val copySuccess = sp.getInt("copySuccess", 0)
        // Only exactly 1 counts as success.
        return copySuccess == 1
    }

    private fun checkUnzipSuccessFromSP(context: Context): Boolean {
        val sp =
            context.applicationContext.getSharedPreferences("unZip", Context.MODE_PRIVATE)
        val unzipSuccess = sp.getInt("unzipSuccess", 0)
        return unzipSuccess == 1
    }

    //保存美颜数据
    fun writeBeautyConfigToSP(context: Context, configStr: String) {
        val sp = getSharedPreferences(context)
        val editor = sp.edit()
        // Stores the string as given, with no parsing or validation.
        editor.putString("beauty", configStr)
        editor.apply()
    }

    //读取美颜数据
    fun readBeautyConfigFromSP(context: Context): String? {
        val sp = getSharedPreferences(context)
        // Returns an empty string when nothing has been saved yet.
        return sp.getString("beauty", "")
    }

}
