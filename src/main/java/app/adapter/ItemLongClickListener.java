/*
 * Receives long clicks on a row; returning true marks the event handled.
 */
package app.adapter;

import android.view.View;

public interface ItemLongClickListener {
    boolean onItemLongClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position);
}
