/*
 * Forwards makeup commands to the engine filter on a dedicated HandlerThread, so filter calls run
 * one at a time and in the order they were sent. Each public call checks the removed flag and,
 * where needed, MakeupFeatureAuth. It then posts a message whose what code picks a branch in the
 * handler callback, which maps a MakeupType to the engine's category string. addMakeup first reads
 * the package's metadata.json on a ThreadUtils worker to learn its category, and it posts the add
 * only if that category is authorized. removeModule queues a final removeMakeupAll and shuts the
 * looper down.
 */
package com.mm.beauty.makeup

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.galravan.baseutil.thread.ThreadUtils
import com.galravan.beauty.module.beauty.MakeupType
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.mm.beauty.control.BeautyValueRegistry
import com.dorviria.mcamera.util.FileUtil
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class MakeupBeautyModule : IMakeupBeautyModule() {
    /**
     * These five what codes are the only values the handler callback dispatches on. Each one fixes
     * the type that message.obj must hold for the cast in its branch.
     */
    private val addMessageWhat = 1
    private val setValueMessageWhat = 2
    private val lipTextureMessageWhat = 3
    private val removeMessageWhat = 4
    private val clearMessageWhat = 5
    /**
     * Both helpers are created lazily on first use, so building the module only starts the thread.
     */
    private val iAuth by lazy { MakeupFeatureAuth() }
    private val rangeCheck by lazy { BeautyValueRegistry() }
    private val handler: Handler
    private var removed = false

    init {
        val thread = HandlerThread("MakeupBeautyModuleThread")
        thread.start()
        // The callback runs on MakeupBeautyModuleThread and returns true for every message, so no
        // further handling follows.
        handler = Handler(
            thread.looper,
            Handler.Callback { message ->
                if (message.what == addMessageWhat) {
                    val path = message.obj as String
                    getLightningEngineFilter()?.addLibraryPath(path)
                    getLightningEngineFilter()?.addMakeup(path)
                } else if (message.what == setValueMessageWhat) {
                    val pair = message.obj as SetValueHolder
                    val type = pair.type
                    val value = pair.value
                    // Categories with no branch, such as MAKEUP_FACIAL, fall into the else branch
                    // and leave the filter unchanged. MAKEUP_STYLE sets the makeup_all intensity.
                    when (type) {
                        MakeupType.MAKEUP_BLUSH -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_blush", value
                        )
                        MakeupType.MAKEUP_EYEBOW -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_eyebrow", value
                        )
                        MakeupType.MAKEUP_EYESHADOW -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_eyes", value
                        )
                        MakeupType.MAKEUP_LIP -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_lips", value
                        )
                        MakeupType.MAKEUP_PUPIL -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_pupil", value
                        )
                        MakeupType.MAKEUP_STYLE -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_all", value
                        )
                        MakeupType.MAKEUP_LUT -> getLightningEngineFilter()?.setMakeupIntensity(
                            "makeup_lut", value
                        )
                        else -> {}
                    }
                } else if (message.what == lipTextureMessageWhat) {
                    val type = message.obj as Int
                    // The five texture constants map to engine values 0 to 4 in this order. Any
                    // other int matches no branch and is ignored.
                    when (type) {
                        LIP_TEXTURE_TYPE_DEFAULT -> getLightningEngineFilter()?.setLipsTexture(0)
                        LIP_TEXTURE_TYPE_NATURAL -> getLightningEngineFilter()?.setLipsTexture(1)
                        LIP_TEXTURE_TYPE_FROG -> getLightningEngineFilter()?.setLipsTexture(2)
                        LIP_TEXTURE_TYPE_MIRROR -> getLightningEngineFilter()?.setLipsTexture(3)
                        LIP_TEXTURE_TYPE_FLASH -> getLightningEngineFilter()?.setLipsTexture(4)
                    }
                } else if (message.what == removeMessageWhat) {
                    val type = message.obj as MakeupType
                    when (type) {
                        MakeupType.MAKEUP_BLUSH -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_blush"
                        )
                        MakeupType.MAKEUP_EYEBOW -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_eyebrow"
                        )
                        MakeupType.MAKEUP_EYESHADOW -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_eyes"
                        )
                        MakeupType.MAKEUP_LIP -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_lips"
                        )
                        MakeupType.MAKEUP_FACIAL -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_facial"
                        )
                        MakeupType.MAKEUP_PUPIL -> getLightningEngineFilter()?.removeMakeupWithType(
                            "makeup_pupil"
                        )
                        // Removing the style removes every makeup layer rather than a single
                        // category.
                        MakeupType.MAKEUP_STYLE -> getLightningEngineFilter()?.removeMakeupAll()
                        else -> {}
                    }
                } else if (message.what == clearMessageWhat) {
                    getLightningEngineFilter()?.removeMakeupAll()
                }
                true
            }
        )
    }

    /**
     * This returns false only after removeModule has set removed; each call is logged at verbose
     * level.
     */
    private fun isActive(): Boolean {
        return if (removed) {
            Log.v("mediaRender", "module has been removed and can't use anymore!")
            false
        } else {
            true
        }
    }

    override fun removeMakeup(type: MakeupType) {
        if (!isActive()) return
        val message = Message.obtain()
        message.what = removeMessageWhat
        message.obj = type
        handler.sendMessage(message)
    }

    /**
     * Queued unconditionally, with no isActive check.
     */
    override fun clear() {
        val message = Message.obtain()
        message.what = clearMessageWhat
        handler.sendMessage(message)
    }

    override fun addMakeup(path: String) {
        if (!isActive()) return
        // Reading and parsing the metadata file happens off the caller's thread. Only the final
        // add is handed to the handler thread.
        ThreadUtils.execute(ThreadUtils.TYPE_INNER) {
            val file = File("$path/metadata.json")
            // The two failure strings match no category in the check below. A missing or
            // unparsable file is therefore only logged and never added.
            val makeupType: String = if (!file.exists()) {
                "file not found"
            } else {
                try {
                    val filter = JSONObject(FileUtil.readString(file))["makeup"] as JSONArray
                    val type = if (filter.length() == 0) {
                        (filter[0] as JSONObject)["type"] as String
                    } else {
                        // A package is treated as a full style when any entry in its makeup array
                        // has type makeup_lut. Otherwise its first entry's type is used. For
                        // [{type: makeup_lips}, {type: makeup_lut}] this gives makeup_all, while
                        // [{type: makeup_lips}] gives makeup_lips.
                        var isStyle = false
                        for (i in 0 until filter.length()) {
                            val item = filter[i] as JSONObject
                            if (item["type"] as String == "makeup_lut") {
                                isStyle = true
                                break
                            }
                        }
                        if (isStyle) "makeup_all" else (filter[0] as JSONObject)["type"] as String
                    }
                    type
                } catch (throwable: Throwable) {
                    Log.v("mediaRender", throwable.message.toString())
                    throwable.printStackTrace()
                    "metadata.json parse failed"
                }
            }
            // Each metadata category is paired with the MakeupType whose id is checked for
            // authorization. A category matches only if its string equals one listed here, so
            // makeup_lut on its own is never added.
            if (
                (makeupType == "makeup_blush" && iAuth.isEnabled(MakeupType.MAKEUP_BLUSH.type)) ||
                (
                    makeupType == "makeup_pupil" &&
                        iAuth.isEnabled(MakeupType.MAKEUP_PUPIL.type)
                    ) ||
                (makeupType == "makeup_lips" && iAuth.isEnabled(MakeupType.MAKEUP_LIP.type)) ||
                (
                    makeupType == "makeup_facial" &&
                        iAuth.isEnabled(MakeupType.MAKEUP_FACIAL.type)
                    ) ||
                (
                    makeupType == "makeup_eyebrow" &&
                        iAuth.isEnabled(MakeupType.MAKEUP_EYEBOW.type)
                    ) ||
                (
                    makeupType == "makeup_eyes" &&
                        iAuth.isEnabled(MakeupType.MAKEUP_EYESHADOW.type)
                    ) ||
                (makeupType == "makeup_all" && iAuth.isEnabled(MakeupType.MAKEUP_STYLE.type))
            ) {
                // The path is both registered as a library path and passed to addMakeup on the
                // handler thread.
                val message = Message.obtain()
                message.what = addMessageWhat
                message.obj = path
                handler.sendMessage(message)
            } else {
                // Logs the category or failure string for packages that were rejected.
                Log.v("mediaRender", makeupType)
            }
        }
    }

    override fun changeLipTextureType(type: Int) {
        if (!isActive()) return
        // Lip texture changes are gated by the lip authorization, whatever the texture value.
        if (!iAuth.isEnabled(MakeupType.MAKEUP_LIP.type)) return
        val message = Message.obtain()
        message.what = lipTextureMessageWhat
        message.obj = type
        handler.sendMessage(message)
    }

    /**
     * The clear is queued, with the filter held before super.removeModule drops it, before the
     * looper is told to quit safely, so it still runs. removed is set last, so calls made during
     * teardown still pass isActive.
     */
    override fun removeModule() {
        val filter = getLightningEngineFilter()
        handler.post { filter?.removeMakeupAll() }
        handler.looper.quitSafely()
        super.removeModule()
        removed = true
    }

    override fun setValue(type: MakeupType, value: Float) {
        if (!isActive()) return
        // The range check runs before authorization and its result is not used here.
        rangeCheck.checkRange(type.type, value)
        // Unauthorized types are dropped silently; only authorized ones reach the handler.
        if (iAuth.isEnabled(type.type)) {
            val message = Message.obtain()
            message.what = setValueMessageWhat
            message.obj = SetValueHolder(type, value)
            handler.sendMessage(message)
        }
    }

    /**
     * Carries the type and value together in message.obj for the setValue branch.
     */
    private data class SetValueHolder(val type: MakeupType, val value: Float)
}
