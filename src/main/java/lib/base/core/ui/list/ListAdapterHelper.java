package lib.base.core.ui.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Single-row operations for BaseQuickAdapter-based list adapters.
 */
public final class ListAdapterHelper {

    private ListAdapterHelper() {
    }

    /**
     * Appends the row and notifies the insertion.
     */
    public static <T> void addItem(BaseQuickAdapter<T, ?> adapter, T item) {
        adapter.addData(item);
    }

    /**
     * True when the adapter holds no row (an empty view does not count).
     */
    public static boolean isDataEmpty(BaseQuickAdapter<?, ?> adapter) {
        List<?> data = adapter.getData();
        return data == null || data.isEmpty();
    }

    /**
     * Removes the row at position and notifies it; a position outside the rows is ignored.
     */
    public static void removeAt(BaseQuickAdapter<?, ?> adapter, int position) {
        List<?> data = adapter.getData();
        if (data != null && position >= 0 && position < data.size()) {
            adapter.remove(position);
        }
    }
}
