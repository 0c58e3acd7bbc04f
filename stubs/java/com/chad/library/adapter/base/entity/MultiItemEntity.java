// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity);
// the package registry serves only 3.x, whose API differs. Written from the project's callers.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
