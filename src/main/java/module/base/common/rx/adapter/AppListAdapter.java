package module.base.common.rx.adapter;

import java.util.List;

/**
 * The adapter side of a paged list (see IKeyAppListProxy): setList replaces the rows after a
 * refresh, addList appends a loaded page, and the total, the banner and the empty state are
 * reported here.
 *
 * <p>Adapters implement the pair under the names they were written with. The defaults route
 * setList through setData, replaceData, replaceItems, loadMoreData and onRefreshList, and addList
 * through appendData, addItems, setRefreshData and onLoadMoreList, so an adapter overrides one name
 * of each chain: the one whose body replaces the rows (setNewData) for setList, the one whose body
 * appends them (addData) for addList. The last name of each chain does nothing.
 */
public interface AppListAdapter<T> {

    // ---- what the list proxy calls ----------------------------------------------------------

    default void setList(List<T> list) {
        setData(list);
    }

    default void addList(List<T> list) {
        appendData(list);
    }

    default void setTotalRow(int totalRow) {
    }

    default void setBanner(Object banner) {
    }

    int getItemCount();

    /**
     * The rows held, without headers, footers or the empty view.
     */
    List<?> getData();

    /**
     * True when the only item shown is the empty placeholder.
     */
    default boolean isEmptyItem() {
        return getItemCount() == 1 && getData() != null && getData().isEmpty();
    }

    // ---- replace chain ----------------------------------------------------------------------

    default void setData(List<T> list) {
        replaceData(list);
    }

    default void replaceData(List<T> list) {
        replaceItems(list);
    }

    default void replaceItems(List<T> list) {
        loadMoreData(list);
    }

    default void loadMoreData(List<T> list) {
        onRefreshList(list);
    }

    default void onRefreshList(List<T> list) {
    }

    // ---- append chain -----------------------------------------------------------------------

    default void appendData(List<T> list) {
        addItems(list);
    }

    default void addItems(List<T> list) {
        setRefreshData(list);
    }

    default void setRefreshData(List<T> list) {
        onLoadMoreList(list);
    }

    default void onLoadMoreList(List<T> list) {
    }

    // ---- single rows ------------------------------------------------------------------------

    default void addItem(T item) {
    }

    default boolean isDataEmpty() {
        return getData() == null || getData().isEmpty();
    }

    default void removeAt(int position) {
    }
}
