/*
 * Applies a lookup-table color effect through the engine filter, where setIntensity adjusts the
 * effect and clear and removeModule drop it. Each method reads lookupLevel first, then touches the
 * filter only if GestureFeatureChecker.isLookupEnabled() is true.
 */
package com.mm.beauty.lookup

import android.util.Log
import com.galravan.beauty.module.lookup.ILookupModule
import com.mm.beauty.config2.DefaultModelBase
import com.mm.beauty.engine.GestureFeatureChecker
import java.io.File

class LookupBeautyModule : ILookupModule() {
    // Read before every auth check so the auth model is created on first use
    private val lookupLevel by lazy { DefaultModelBase() }

    override fun removeModule() {
        lookupLevel
        if (GestureFeatureChecker.isLookupEnabled()) getLightningEngineFilter()?.clearLookup()
        super.removeModule()
    }

    override fun setEffect(abslutePath: String) {
        lookupLevel
        if (!GestureFeatureChecker.isLookupEnabled()) return
        val split = abslutePath.split(File.separator)
        // The last two path segments become the relative lookup path and the rest becomes the
        // root, which is registered as a library path first. For /data/fx/lut/a.png the split
        // gives five parts, so the relative path is lut/a.png and the root is /data/fx/. A bare
        // lut/a.png gives only two parts and is logged instead.
        if (split.size < 3) {
            Log.e("beauty-render", "lookup resource dir structure error,check please!!!")
        } else {
            val relativePath = split[split.size - 2] + File.separator + split[split.size - 1]
            getLightningEngineFilter()?.addLibraryPath(abslutePath.removeSuffix(relativePath))
            getLightningEngineFilter()?.setLookup0Path(relativePath)
        }
    }

    override fun clear() {
        lookupLevel
        if (GestureFeatureChecker.isLookupEnabled()) getLightningEngineFilter()?.clearLookup()
    }

    override fun setIntensity(value: Float) {
        lookupLevel
        if (GestureFeatureChecker.isLookupEnabled()) getLightningEngineFilter()?.setLookup0Intensity(value)
    }
}
