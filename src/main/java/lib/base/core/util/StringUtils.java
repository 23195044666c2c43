package lib.base.core.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers. Callers use several names for one operation: isEqual, isEquals,
 * isEqualTo and equals compare; toInt, parseInt, parseOrDefault and parseNumber parse; each
 * synonym delegates to one implementation.
 */
public final class StringUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    // ---- comparison -------------------------------------------------------------------------

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean isEqualTo(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /**
     * False when either is null; otherwise whether text contains part.
     */
    public static boolean contains(CharSequence text, CharSequence part) {
        if (text == null || part == null) {
            return false;
        }
        return text.toString().contains(part);
    }

    /**
     * Whether text starts with prefix, e.g. a return URL followed by its query. False when either is
     * null.
     */
    public static boolean isMatch(String text, String prefix) {
        if (text == null || prefix == null) {
            return false;
        }
        return text.startsWith(prefix);
    }

    // ---- emptiness --------------------------------------------------------------------------

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    // ---- formatting -------------------------------------------------------------------------

    /**
     * String.format with the default locale.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * An amount with two decimals, rounded half up: "12" gives "12.00" and "12.345" gives "12.35".
     * Applying it again gives the same text. Null, empty or non-numeric text is returned unchanged.
     */
    public static String format(String amount) {
        if (isBlank(amount)) {
            return amount;
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    /**
     * A number without trailing zeros: "16.0" gives "16" and "16.50" gives "16.5". Null gives "";
     * non-numeric text is returned unchanged.
     */
    public static String formatValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            BigDecimal decimal = new BigDecimal(value.trim()).stripTrailingZeros();
            if (decimal.signum() == 0) {
                return "0";
            }
            return decimal.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    // ---- parsing ----------------------------------------------------------------------------

    /**
     * The integer in text, or defaultValue when it is empty or not a number. A decimal is cut
     * toward zero: "25.7" gives 25.
     */
    public static int toInt(String text, int defaultValue) {
        if (isBlank(text)) {
            return defaultValue;
        }
        String trimmed = text.trim();
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(trimmed);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int parseInt(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    public static int parseOrDefault(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    public static int parseNumber(String text, int defaultValue) {
        return toInt(text, defaultValue);
    }

    // ---- validation -------------------------------------------------------------------------

    public static boolean isPhoneNumber(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobileNumber(String text) {
        return isPhoneNumber(text);
    }

    /**
     * Whether text parses as a JSON object.
     */
    public static boolean isJsonObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
