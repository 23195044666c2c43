/*
 * Wraps one row view and offers chained setters that find a child by id, change it and return the
 * same holder. Child lookups go through findView's per-holder cache. The holder keeps its adapter,
 * set during creation, so a child view can forward clicks to the adapter's item click listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    //弱引用，防止内存泄露
    public SparseArray<WeakReference<View>> views = new SparseArray<>();

    public BaseRecyclerAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The loader is called only when the view is found, and it gets the ImageView and the URL
     * unchanged.
     */
    public BaseViewHolder loadImage(int resId, String url, ImageLoader loader) {
        ImageView iv = findView(resId);
        if (iv != null) {
            loader.load(iv, url);
        }
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        if (view != null)
            view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        if (view != null)
            view.setText(text);
        return this;
    }

    public BaseViewHolder setBackground(int viewId, Drawable drawable) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackground(drawable);
        }
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        if (view != null)
            view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(listener);
        }
        return this;
    }


    /**
     * 具有 标识 的 view 设置 自定义监听， 调用 {@link BaseRecyclerAdapter#getItemClickListener()} 。 利于 外部 自定义 处理 逻辑
     */
    public BaseViewHolder setOnViewClickListener(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }

            // The adapter is read at click time, so setAdapter must have run first, which
            // onCreateViewHolder does. The listener receives the holder's adapter position along
            // with the clicked child view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterOf().getItemClickListener() != null){
                        int position = getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION) return;
                        getAdapterOf().getItemClickListener().onItemClick(getAdapterOf(), BaseViewHolder.this, view, position);
                    }
                }
            });
        }
        return this;
    }

    /**
     * Replaces any listener on the row view; onCreateViewHolder uses this and the long-click
     * setter for the adapter's item listeners.
     */
    public BaseViewHolder setItemClickListener(View.OnClickListener listener) {
        if (itemView != null) {
            itemView.setOnClickListener(listener);
        }
        return this;
    }

    public BaseViewHolder setItemLongClickListener(View.OnLongClickListener listener) {
        if (itemView != null) {
            itemView.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * Searches itemView once per id and caches a weak reference to the result. A missing id throws
     * NullPointerException naming the id, so the setters' null checks only catch a cached view
     * that has been collected. The result is an unchecked cast to the caller's type, so a wrong
     * type fails with ClassCastException at the call site.
     */
    public <T extends View> T findView(int viewId) {
        WeakReference<View> view = views.get(viewId);
        if (view == null) {
            View mView = itemView.findViewById(viewId);
            if (mView == null) {
                throw new NullPointerException(" itemView 中不存在该id = " + viewId);
            }
            views.put(viewId, new WeakReference<>(mView));
            return (T) mView;
        } else {
            return (T) view.get();
        }
    }

    public interface ImageLoader {
        void load(ImageView iv, String url);
    }

    public BaseViewHolder setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseRecyclerAdapter getAdapterOf() {
        return adapter;
    }

    /**
     * Same as setOnViewClickListener: a click on the child goes to the adapter's item listener.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        return setOnViewClickListener(viewId);
    }

    /**
     * Same as findView.
     */
    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }
}
