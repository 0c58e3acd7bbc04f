/*
 * Terminal filter that only records the id of each texture it receives, keeping the latest.
 */
package com.mm.beauty.group

import com.mm.beauty.source.TextureSource
import project.android.imageprocessing.filter.BasicFilter

class ModulesEndFilter : BasicFilter() {

    var textureId: Int = texture_in

    override fun newTextureReady(texture: Int, source: TextureSource?, newData: Boolean) {
        textureId = texture
    }
}
