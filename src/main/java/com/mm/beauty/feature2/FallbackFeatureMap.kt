/*
 * Subclasses ModelBase without overriding anything, so it keeps ModelBase's behaviour unchanged.
 */
package com.mm.beauty.feature2

import com.mm.beauty.model2.ModelBase

class FallbackFeatureMap : ModelBase()
