/*
 * Abstract IModule subtype; implementers must switch the effect by a path string, clear it, and
 * set its intensity.
 */
package com.galravan.beauty.module.lookup

import com.galravan.beauty.module.IModule

abstract class ILookupModule : IModule() {

  /**
   * switch lookup
   */
  abstract fun setEffect(path: String)

  /**
   * clear
   */
  abstract fun clear()

  /**
   * set intensity
   */
  abstract fun setIntensity(value: Float)
}
