/*
 * Wraps a dialog's root view as a RecyclerView holder, caching child-view lookups by id and
 * sending clicks on bound children to the dialog's child-click listener. Both setText2 and
 * bindClick resolve views through findView, and each returns the holder so calls can be chained.
 */
package app.dialog.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.widget.dialog.CommonDialog;

public class DialogViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same reference that super(itemView) stores, and hides the inherited field of that
     * name.
     */
    public View itemView;
    public CommonDialog dialog;
    // Child views already looked up, keyed by view id
    public SparseArray<View> views;

    public DialogViewHolder(View itemView, CommonDialog dialog) {
        super(itemView);
        this.itemView = itemView;
        this.dialog = dialog;
        views = new SparseArray<>();
    }

    /**
     * Reads the field directly, so a null holder throws NullPointerException.
     */
    public static CommonDialog getDialog(DialogViewHolder holder) {
        return holder.dialog;
    }


    /**
     * Throws if the id is not found (null) or the view is not a TextView.
     */
    public DialogViewHolder setText2(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * A miss caches null, which get() reports as absent, so a missing id is searched again on each
     * call. The unchecked cast fails only at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }



    public DialogViewHolder bindClick(int id) {
        final View clicked = findView(id);
        // An unknown id leaves nothing bound and still returns the holder.
        if (clicked != null) {
            if (!clicked.isClickable()) {
                clicked.setClickable(true);
            }
            clicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still applies.
                    // If none is set, the click does nothing.
                    if (getDialog(DialogViewHolder.this).getItemChildClickListener() != null) {
                        getDialog(DialogViewHolder.this).getItemChildClickListener().
                                onChildClick(DialogViewHolder.this, clicked, getDialog(DialogViewHolder.this));
                    }
                }
            });
        }

        return this;
    }


}
