package lib.base.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats device values for display. A null or empty value shows as "--".
 */
public final class ValueFormatter {

    public static final String EMPTY = "--";

    private ValueFormatter() {
    }

    /**
     * The value as sent, without trailing zeros: "26.50" gives "26.5", "26.0" gives "26". Text that
     * is not a number is shown as it is.
     */
    public static String format(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return EMPTY;
        }
        String text = value.toString().trim();
        try {
            BigDecimal decimal = new BigDecimal(text).stripTrailingZeros();
            return decimal.signum() == 0 ? "0" : decimal.toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * The value with decimalPlace digits, rounded half up: "26.456" with "1" gives "26.5". A
     * decimalPlace that is empty or not an integer falls back to format(value).
     */
    public static String format(String value, String decimalPlace) {
        if (value == null || value.trim().isEmpty()) {
            return EMPTY;
        }
        int places;
        try {
            places = Integer.parseInt(decimalPlace == null ? "" : decimalPlace.trim());
        } catch (NumberFormatException e) {
            return format(value);
        }
        try {
            return new BigDecimal(value.trim()).setScale(Math.max(places, 0), RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value.trim();
        }
    }

    public static String formatDecimal(String value, String decimalPlace) {
        return format(value, decimalPlace);
    }

    public static String formatDecimal(String value, int decimalPlace) {
        return format(value, String.valueOf(decimalPlace));
    }
}
