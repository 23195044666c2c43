/*
 * Holds one public mutable static int, initialValue, which starts at 1.
 */
package app.prefs;

public class DefaultValues {
    public static int initialValue = 1;
}
