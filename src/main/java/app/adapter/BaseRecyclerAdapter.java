/*
 * Adapts a list to a RecyclerView and hands each holder and item to the subclass's convert.
 * Without an ItemTypeProvider every row inflates layoutId. With one, the view type doubles as the
 * layout to inflate, and the provider may add one empty-state row for an empty list or one
 * trailing load-more row. Grid and staggered-grid spans are read from the same provider, and click
 * listeners are looked up on the adapter at click time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装的RecyclerAdapter。
 * 使用了GridLayoutManager时，特殊view需要占据一行，但在Adapter里面并不知道LayoutManager的类型。
 * 所以抽象出一个#{@link ItemTypeProvider} 接口
 * 每个页面通过持有一个实现该接口的引用，通知Adapter对应索引的View类型、View是否占一行。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> data;
    public ItemTypeProvider<T> typeProvider;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    /**
     * Inflated for every row when no provider is set; with a provider, onCreateViewHolder
     * overwrites it with each incoming view type.
     */
    public int layoutId;
    public Context context;
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, List<T> data, ItemTypeProvider<T> typeProvider) {
        this(context, data, -1);
        this.typeProvider = typeProvider;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // 如果设置了typeProvider时，每个页面可自己定义。以显示空数据页或者加载更多。
        if(typeProvider != null){
            // 如果data数据为空并且有空页面类型
            if(typeProvider.getEmptyType() != -1 && this.data.size() == 0){
                // Example: an empty list with empty type 5 gives one row, which getItemViewType
                // reports as type 5.
                return 1;
            }
            // 当数据不为空时，如果有加载更多页面。
            if(typeProvider.getLoadMoreType() != -1 && this.data.size() > 0){
                // Example: three items with load-more type 7 give four rows, and position 3 is the
                // load-more row.
                return data.size() + 1;
            }
        }
        return data == null ? 0 : data.size();
    }

    /**
     * Maps positions in the same order getItemCount counts them. Any position is the empty type
     * while the list is empty, positions inside the list ask the provider, and the position just
     * past the list is the load-more type. Without a provider, the superclass default type is
     * used.
     */
    @Override
    public int getItemViewType(int position) {
        if(typeProvider != null) {
            if (data.size() == 0) {
                return typeProvider.getEmptyType();
            } else if (data.size() > position) {
                return typeProvider.getItemType(data.get(position));
            } else {
                return typeProvider.getLoadMoreType();
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Applies only to a GridLayoutManager already set when the adapter attaches. It wraps the
     * earlier span lookup so the empty and load-more rows fill the row. For a data item,
     * isFullSpan wins over getSpanSize, and a positive size is used as is. Otherwise the earlier
     * lookup decides, and with the provider defaults that is what always happens.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if(typeProvider == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getDataOf().size() == 0) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // 加载更多的位置不在data中，占据一整行
                    if (position >= getDataOf().size()) {
                        return gridLayoutManager.getSpanCount();
                    }
                    int spanSize = getTypeProviderOf().getSpanSize(getDataOf().get(position));
                    if (getTypeProviderOf().isFullSpan(getDataOf().get(position))) {
                        return gridLayoutManager.getSpanCount();
                    }else if (spanSize > 0) {
                        return spanSize;
                    } else if (originalLookup != null) {
                        return originalLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    private List<T> getDataOf() {
        return data;
    }

    private ItemTypeProvider getTypeProviderOf() {
        return typeProvider;
    }



    public void onBindEmptyView(BaseViewHolder holder) {

    }


    /**
     * The empty-state row goes to onBindEmptyView and data rows go to convert; the load-more row
     * past the end gets no binding here.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if(data.size() == 0) {// 绑定数据为空时的状态
            onBindEmptyView(holder);
        }
        if (data.size() > 0 && position < data.size()) {
            convert(holder, data.get(position), position);
        }
    }

    public Context getContext() {
        return context;
    }


    /**
     * With a provider, the view type is passed straight to inflate, so getItemType, getEmptyType
     * and getLoadMoreType must return layout resource ids. Giving the holder this adapter lets its
     * child-click helpers reach the item listener.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(typeProvider != null){
            layoutId = viewType;
        }
        View view = inflater.inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        bindItemClickListeners(holder, viewType);
        return holder;
    }

    /**
     * Both listeners read the adapter's fields when clicked, so a listener set after holders exist
     * still takes effect. Clicks while the holder has no adapter position, such as during removal,
     * are dropped, and a long click is then reported as not handled.
     */
    public void bindItemClickListeners(final BaseViewHolder holder, int viewType){
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemClickListenerOf() != null){
                    int position = holder.getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION) return;
                    getItemClickListenerOf().onItemClick(BaseRecyclerAdapter.this, holder, view, position);
                }
            }
        });
        holder.setItemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(getItemLongClickListenerOf() != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return false;
                    return getItemLongClickListenerOf().onItemLongClick(BaseRecyclerAdapter.this, holder, view, position);
                }
                return false;
            }
        });
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private ItemClickListener getItemClickListenerOf() {
        return itemClickListener;
    }

    private ItemLongClickListener getItemLongClickListenerOf() {
        return itemLongClickListener;
    }

    /**
     * StaggeredGridLayoutManager has no span lookup, so the empty row, the load-more row and
     * provider full-span items are marked full span on their layout params as they come on screen.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if(typeProvider == null) return;
        // The load-more position lies past data and takes the full span like the empty state.
        // Other exceptions are logged by the catch.
        try {
            int position = holder.getLayoutPosition();
            // 将占据一整行的View元素设置Item在LayoutManager上的属性为FullSpan.
            if (data.size() == 0 || position >= data.size() || typeProvider.isFullSpan(data.get(position))) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null
                        && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list as given: a null is not swapped for an empty list as in the constructor, and
     * no change is notified, so the caller must notify the adapter.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
