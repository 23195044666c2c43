/*
 * Provides null-tolerant list helpers plus RecyclerView scroll helpers. The list methods accept a
 * null list, and where a list is returned they return a new empty ArrayList for it. Matcher2
 * callbacks drive matching and Converter2 callbacks drive mapping. mapItems and filterItems build
 * trimmed copies, while orEmpty and moveMatchingTo return the list they were given.
 * centerOnPosition scrolls horizontally relative to the visible midpoint, and scrollToPosition
 * scrolls vertically to an item's top. Both fall back to smoothScrollToPosition when the target is
 * far from the attached children.
 */
package app.dialog.timepicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
public final class ListUtils {

    /**
     * Skips null items and compares with matcher.equals, not filter. Unless the matcher overrides
     * equals, equals delegates to MatcherUtils.isSameBy, which returns false, so this method
     * returns false.
     */
    public static <T> boolean containsItem(List<T> items, T object, Matcher2<T> matcher) {
        if (items != null && object != null) {
            Iterator iterator = items.iterator();

            Object item;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                item = (T) iterator.next();
            } while (item == null || !matcher.equals(object, (T) item));

            return true;
        } else {
            return false;
        }
    }

    /**
     * The output holds one converted entry per input, in order and including nulls. trimToSize
     * drops spare capacity.
     */
    public static <T, R> List<R> mapItems(List<T> itemList, Converter2<T, R> func) {
        ArrayList newList = new ArrayList();
        if (itemList == null) {
            return newList;
        } else {
            Iterator iterator = itemList.iterator();

            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                newList.add(func.convert(item));
            }

            newList.trimToSize();
            return newList;
        }
    }

    /**
     * Keeps, in their original order, the items for which filter returns true. Null items are
     * passed to filter as they are.
     */
    public static <T> List<T> filterItems(List<T> itemList, Matcher2<T> matcher) {
        ArrayList newList = new ArrayList();
        if (itemList == null) {
            return newList;
        } else {
            Iterator iterator = itemList.iterator();

            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                if (matcher.filter(item)) {
                    newList.add(item);
                }
            }

            newList.trimToSize();
            return newList;
        }
    }

    /**
     * A non-null argument is returned as is, so changing the result also changes the caller's
     * list.
     */
    public static <T> List<T> orEmpty(List<T> items) {
        return (items == null ? new ArrayList() : items);
    }

    //中心滑动  pos 是索引
    public static void centerOnPosition(RecyclerView rv, int pos) {
        // This is the distance of pos from the midpoint of findFirstVisibleItemPosition() and findLastVisibleItemPosition(), made non-negative. For
        // example, findFirstVisibleItemPosition() 4 and findLastVisibleItemPosition() 10 give midpoint 7, so pos 3 gives 4.
        int offset = pos - (((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        if (offset < 0) {
            offset = -offset;
        }
        if (offset >= rv.getChildCount()) {//指定滑到某一项，如果该项还不可见，则直接跳过去
            rv.smoothScrollToPosition(pos);
        } else {//本来可见，则直接滑过去
            // This branch only chooses the scroll direction. For example, with first 4, last 10
            // and pos 3, pos is below the midpoint 7, so the scroll is the negative of child 4's
            // getLeft(). A pos after the midpoint scrolls by the positive value.
            if (pos < (((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition()) / 2) {
                rv.smoothScrollBy(-rv.getChildAt(offset).getLeft(), 0);
            } else {
                rv.smoothScrollBy(rv.getChildAt(offset).getLeft(), 0);
            }
        }
    }


    // 首部位置
    public static void scrollToPosition(RecyclerView rv, int pos) {
        // The getChildAdapterPosition values of the first and last attached children bound the range. For example, with
        // firstPos 5, pos 8 scrolls by the top of child index 3.
        int firstPos = rv.getChildAdapterPosition(rv.getChildAt(0));
        int lastPos = rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1));
        // Both out-of-range branches use smoothScrollToPosition, because only attached children
        // have a top to measure.
        if (pos < firstPos) {
            rv.smoothScrollToPosition(pos);
        } else if (pos > lastPos) {
            rv.smoothScrollToPosition(pos);
        } else {
            // pos - firstPos converts the adapter position into a child index. The null check
            // skips the scroll when no child is at that index. Otherwise the list scrolls
            // vertically by that child's top, which brings the child to the top edge.
            if (rv.getChildAt(pos - firstPos) != null) {
                rv.smoothScrollBy(0, rv.getChildAt(pos - firstPos).getTop());
            }
        }
    }


    //把匹配到的元素移动到指定的位置 比如移动到列表头部或者尾部(若有多个满足公式,默认取到首个)
    public static <T> List<T> moveMatchingTo(List<T> origin, Matcher2<T> matcher, int targetPos) {
        // A null list gives a new empty list, while an empty list is returned as is.
        if (origin == null) {
            return new ArrayList();
        } else if (origin.isEmpty()) {
            return origin;
        } else {
            // tempPos stays 0 when no item matches, so the first element is the one that moves.
            int tempPos = 0;
            for (T item : origin) {
                if (matcher.filter(item)) {
                    tempPos = origin.indexOf(item);
                    break;
                }
            }
            // The removal happens first, so targetPos counts in the shortened list; for example,
            // [a, b, c] with c matching and targetPos 0 becomes [c, a, b]. targetPos must not
            // exceed size - 1, and origin must support remove and add.
            origin.add(targetPos, origin.remove(tempPos));
            return origin;
        }
    }

    /**
     * filter drives filterItems and moveMatchingTo; equals drives containsItem and by default
     * delegates to MatcherUtils.isSameBy.
     */
    public interface Matcher2<T> {

        default boolean equals(T first, T second) { return MatcherUtils.isSameBy(this, first, second); }

        boolean filter(T item);
    }

    /**
     * Mapping function that mapItems applies once to each item.
     */
    public interface Converter2<T, R> {

        R convert(T item);
    }

    /**
     * The items as text for a log line, with their count: [1, 2] gives "[1, 2] (2)"; null gives
     * "null".
     */
    public static String describe(List<?> items) {
        return items == null ? "null" : items + " (" + items.size() + ")";
    }
}
