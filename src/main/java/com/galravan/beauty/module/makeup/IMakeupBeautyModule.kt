package com.galravan.beauty.module.makeup

import com.galravan.beauty.module.IModule
import com.galravan.beauty.module.beauty.MakeupType

abstract class IMakeupBeautyModule : IModule() {


  companion object {
    /**
     * These are var, not const, so any caller can reassign them; changeLipTextureType receives
     * whatever value they hold at call time.
     */
    var LIP_TEXTURE_TYPE_DEFAULT = 0
    var LIP_TEXTURE_TYPE_NATURAL = 1   //自然
    var LIP_TEXTURE_TYPE_FROG = 2    //水光
    var LIP_TEXTURE_TYPE_MIRROR = 3   //镜面
    var LIP_TEXTURE_TYPE_FLASH = 4    //闪光
  }

  /**
   * set the intensity of the given makeup type
   */
  abstract fun setValue(type: MakeupType, value: Float)

  /**
   * 添加beauty模型使用的贴图
   * @param path
   */
  abstract fun addMakeup(path: String)

  /**
   * Removal is keyed by MakeupType, while addMakeup takes a path, so removing needs the type
   * rather than the path.
   */
  abstract fun removeMakeup(style: MakeupType)

  /**
   * 修改唇妆效果
   *
   * @param type 参数为 [IMakeupBeautyModule.LIP_TEXTURE_TYPE_DEFAULT]
   * [IMakeupBeautyModule.LIP_TEXTURE_TYPE_NATURAL]
   * [IMakeupBeautyModule.LIP_TEXTURE_TYPE_FROG]
   * [IMakeupBeautyModule.LIP_TEXTURE_TYPE_MIRROR]
   * [IMakeupBeautyModule.LIP_TEXTURE_TYPE_FLASH]
   */
  abstract fun changeLipTextureType(type:Int)

  /**
   * 清除素材
   */
  abstract fun clear()

}
