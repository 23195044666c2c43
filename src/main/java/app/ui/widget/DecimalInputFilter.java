package app.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * .可以输入
 * .不可以首次输入
 * .第一位为0，后面只能输入.
 * 输入后的值不能超过 maxValue
 */
public class DecimalInputFilter implements InputFilter {

    /**
     * A result equal to maxValue is accepted. Only values above it are rejected.
     */
    public float maxValue = 100;

    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    public DecimalInputFilter() {
    }

    public DecimalInputFilter(float value) {
        this();
        maxValue = value;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //删除等特殊字符，直接返回
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source, as in a deletion, returns "" so the edit goes ahead.
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) { //已输入小数点
            if (!matcher.matches()) { // 字母等特殊字符
                return "";
            } else {
                if (".".equals(source)) { // 只允许输入一个.
                    return "";
                }
                // Example: dest "12.5" with the cursor at 4 gives 4 - 2 > 1, so a second digit
                // is rejected. Edits placed before the dot are still allowed.
                if (dend - destText.indexOf(".") > 1) { //小数点后只允许输入一位
                    return dest.subSequence(dstart, dend);
                }
            }
        } else { // 未输入小数点
            if (!matcher.matches()) {// 字母等特殊字符
                return "";
            } else {
                if (".".equals(sourceText) && TextUtils.isEmpty(destText)) { // 不能首次输入小数点
                    return "";
                }
                // Stops leading-zero numbers such as "05".
                if ("0".equals(destText) && !".".equals(sourceText)) { //0后面只能输入.
                    return "";
                }
            }
        }
        // Source is placed into dest at the cursor position. Example: typing "9"
        // before "5" checks 95.
        double sumText;
        try {
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) { // 多个小数点
            return dest.subSequence(dstart, dend);
        }
        if (sumText > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
