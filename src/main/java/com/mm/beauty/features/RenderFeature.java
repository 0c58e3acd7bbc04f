/*
 * An empty interface that declares no members.
 */
package com.mm.beauty.features;

public interface RenderFeature {
}
