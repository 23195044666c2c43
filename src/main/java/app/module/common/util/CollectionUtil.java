package app.module.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public final class CollectionUtil {

    public interface Filter<T> {
        /**
         * True keeps the item.
         */
        boolean filter(T item);
    }

    private CollectionUtil() {
    }

    /**
     * A new list of the items the filter keeps, in order; empty for a null list.
     */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T item : list) {
            if (filter.filter(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
