/*
 * Root filter group: a FaceDetectSingleLineGroup over the given filters, also tagged as a
 * FilterGroupMarker.
 */
package com.mm.beauty.group

import com.dorviria.mcamera.mask.FaceDetectSingleLineGroup
import com.mm.beauty.feature.FilterGroupMarker
import project.android.imageprocessing.filter.BasicFilter

class ModuleRootGroupFilter(filters: List<BasicFilter>) : FaceDetectSingleLineGroup(filters),
    FilterGroupMarker
