/*
 * Receives clicks on a row or a registered child view, with its adapter position.
 */
package app.adapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position);
}
