/*
 * Fallback checks for Matcher2. Both ignore their arguments and return false, and Matcher2.equals
 * calls one by default.
 */
package app.dialog.timepicker;

public final class MatcherUtils {

    /**
     * 默认实现，始终返回false
     */
    public static boolean matchesBy(ListUtils.Matcher2 matcher, Object item) {
        return false;
    }

    /**
     * 默认实现，始终返回false
     */
    public static boolean isSameBy(ListUtils.Matcher2 matcher, Object item1, Object item2) {
        return false;
    }

}
