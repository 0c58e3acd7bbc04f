/*
 * Relays the incoming texture unchanged to every attached target. newTextureReady stores the
 * texture id and the source size, then drawFrame forwards that id under the target-list lock.
 */
package com.mm.beauty.filter

import com.mm.beauty.source.TextureSource
import project.android.imageprocessing.filter.BasicFilter

class MultiTargetFilter : BasicFilter() {
  override fun destroy() {}

  override fun onDrawFrame() {
    drawFrame()
  }

  override fun drawFrame() {
    synchronized(this.listLock) {
      for (target in targets) {
        // Targets are skipped while the stored texture id is zero, such as before the first
        // newTextureReady.
        if (target != null && texture_in != 0) {
          target.newTextureReady(texture_in, this, true)
        }
      }
    }
  }

  override fun newTextureReady(texture_in: Int, source: TextureSource?, newData: Boolean) {
    this.texture_in = texture_in
    setWidth(source!!.width)
    setHeight(source.height)
    drawFrame()
  }
}
