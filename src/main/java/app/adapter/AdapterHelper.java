/*
 * Fixed defaults for ItemTypeProvider that ignore their arguments: -1 turns off the empty and
 * load-more rows, false means no full span, and 0 leaves span size to the grid's earlier lookup.
 */
package app.adapter;

public final class AdapterHelper {

    public static int getPositionOf(ItemTypeProvider provider, Object item) {
        return 0;
    }

    public static boolean containsItem(ItemTypeProvider provider, Object item) {
        return false;
    }

    public static int getHeaderType(ItemTypeProvider provider) {
        return -1;
    }

    public static int getFooterType(ItemTypeProvider provider) {
        return -1;
    }

}
