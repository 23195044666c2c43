/*
 * Single-method interface whose implementers report an int span size.
 */
package app.dialog.timepicker;

public interface SpanSizeProvider {
    int getSpanSize();
}
