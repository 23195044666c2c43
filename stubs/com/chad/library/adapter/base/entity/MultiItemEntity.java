// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (the served 3.x/4.x have another API): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the layout it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
