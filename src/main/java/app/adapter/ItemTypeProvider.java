/*
 * Tells the adapter each item's view type, used as a layout id; the AdapterHelper defaults turn
 * off extra rows and custom spans.
 */
package app.adapter;

public interface ItemTypeProvider<T>{
    default int getEmptyType() { return AdapterHelper.getHeaderType(this); }
    default int getLoadMoreType() { return AdapterHelper.getFooterType(this); }
    int getItemType(T item);
    default boolean isFullSpan(T item) { return AdapterHelper.containsItem(this, item); }
    default int getSpanSize(T item) { return AdapterHelper.getPositionOf(this, item); }
}
