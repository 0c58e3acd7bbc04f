/*
 * Records whether any registered module is a beauty-type or body-type module, using two volatile
 * flags that registerModule only ever sets to true.
 */
package com.mm.beauty.engine

import com.galravan.beauty.module.IModule
import com.galravan.beauty.module.beauty.IBeautyBodyModule
import com.galravan.beauty.module.beauty.IBeautyModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.mm.beauty.sticker.GestureStickerModule
import java.util.concurrent.CopyOnWriteArrayList

class ModuleRegistry(val modules: CopyOnWriteArrayList<IModule>) {

    @Volatile
    var hasBeautyModule = false

    @Volatile
    var hasBodyModule = false

    var flagOne = false
    var flagTwo = false

    /**
     * Flags are never reset here and the modules list is left unchanged; a gesture sticker module
     * counts as a beauty module.
     */
    fun registerModule(module: IModule) {
        if (module is GestureStickerModule
            || module is IBeautyModule
            || module is IMakeupBeautyModule
        ) {
            hasBeautyModule = true
        }
        if (module is IBeautyBodyModule) {
            hasBodyModule = true
        }
    }
}
