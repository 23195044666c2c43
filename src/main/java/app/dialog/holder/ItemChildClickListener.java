/*
 * Callback receiving the holder, the clicked child view and the owning dialog.
 */
package app.dialog.holder;

import android.view.View;

import com.eltalix.tellarix.widget.dialog.CommonDialog;

public interface ItemChildClickListener {
    void onChildClick(DialogViewHolder baseViewHolder, View childView, CommonDialog commonDialog);
}
