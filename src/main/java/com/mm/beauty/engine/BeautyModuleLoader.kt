package com.mm.beauty.engine

import com.mm.beauty.callback.PathsCallback
import com.mm.beauty.model2.EmptyModelLoader
import com.mm.beauty.model2.FaceModelLoader
import com.mm.beauty.model2.FullModelLoader
import com.mm.beauty.model2.IcvModelLoader
import com.mm.beauty.model2.IFuncVersionLevel

/**
 * Hands each call to one loader, chosen once on first use and then kept.
 */
object BeautyModuleLoader : IFuncVersionLevel() {
    private var cachedNames: Array<String>? = null
    private var versionLevelOne = 14
    private var versionLevelTwo = 15
    private var versionLevelThree = 16

    // The first level equal to 15 decides which implementation is used
    private val iFuncVersionLevelLazy = lazy {
        // With the current values 14, 15 and 16, only the second level matches, so IcvModelLoader
        // is picked.
        when {
            versionLevelOne == 15 -> FaceModelLoader()
            versionLevelTwo == 15 -> IcvModelLoader()
            versionLevelThree == 15 -> FullModelLoader()
            else -> EmptyModelLoader()
        }
    }

    private fun getIFuncVersionLevel(): IFuncVersionLevel {
        return iFuncVersionLevelLazy.value
    }

    /**
     * The loader callers ask about the chosen level; it hands every call to that level.
     */
    fun getImpl(): BeautyModuleLoader = this

    /**
     * True when the chosen level loads models, which every level but the empty one does.
     */
    fun isReady(): Boolean = getModelPaths().isNotEmpty()

    /**
     * True when the chosen level has models for the mask features; same answer as isReady.
     */
    fun isAvailable(): Boolean = isReady()

    /**
     * Paths are fetched once and cached; later calls return the same array even if the loader
     * would return something new.
     */
    override fun getModelPaths(): Array<String> {
        if (cachedNames == null) {
            cachedNames = getIFuncVersionLevel().getModelPaths()
        }
        return cachedNames!!
    }

    override fun usesObjectDetection(): Boolean {
        return getIFuncVersionLevel().usesObjectDetection()
    }

    override fun usesSegmentation(): Boolean {
        return getIFuncVersionLevel().usesSegmentation()
    }

    override fun applyModels(
        fa: HashMap<String, String>,
        icvModelSetter: PathsCallback,
        bodyDetectProcessor: PathsCallback
    ) {
        getIFuncVersionLevel().applyModels(fa, icvModelSetter, bodyDetectProcessor)
    }
}
