/*
 * Concrete ModelBase with no overrides, so hasFeature answers false for every type.
 */
package com.mm.beauty.config2

import com.mm.beauty.model2.ModelBase

class DefaultModelBase: ModelBase() {}
