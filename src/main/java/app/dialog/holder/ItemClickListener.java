/*
 * Callback receiving the holder of a clicked dialog item.
 */
package app.dialog.holder;

public interface ItemClickListener {
    void onItemClick(DialogViewHolder holder);
}
