package app.adapter;

/**
 * Returning -1 from getEmptyType or getLoadMoreType turns off that extra row in the adapter.
 */
public interface ItemTypeProvider<T>{
    int getEmptyType();
    int getLoadMoreType();
    int getItemType(T item);
    boolean isFullSpan(T item);
    int getSpanSize(T item);
}
