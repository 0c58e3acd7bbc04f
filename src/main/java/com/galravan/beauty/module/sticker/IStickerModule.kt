package com.galravan.beauty.module.sticker

import com.galravan.beauty.module.IModule
import java.io.File

/**
 * Contract for loading face mask models from local files; loading reports back through
 * MaskLoadCallback.
 */
abstract class IStickerModule : IModule() {

  /**
   * add face mask model
   *
   * @param faceMaskFilePath the face mask file in local storage
   * @param callback called when the model has been loaded
   */
  abstract fun addMaskModel(faceMaskFilePath: File, callback: MaskLoadCallback)

  /**
   * clear
   */
  abstract fun clear()

}
