// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base); not served by any registry here, written from this app's calls.
package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper: a row of a BaseMultiItemQuickAdapter, which picks
 * the row layout by this type.
 */
public interface MultiItemEntity {
    int getItemType();
}
