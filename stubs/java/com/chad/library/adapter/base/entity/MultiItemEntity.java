// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's MultiItemEntity
// (com.chad.library.adapter.base.entity), which no registry serves: a row that tells
// BaseMultiItemQuickAdapter which of its registered layouts it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
