/*
 * Marker interface with no members, used to tag filter group types.
 */
package com.mm.beauty.feature

interface FilterGroupMarker
