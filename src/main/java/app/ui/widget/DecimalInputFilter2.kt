/*
 * Limits each edit of a text field to digits and '.', with the result no greater than maxValue;
 * filter branches on whether the current text already holds a '.', then parses the text the edit
 * would produce.
 */
package app.ui.widget

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.util.regex.Pattern

// Accepts only digits and '.', and rejects input that would push the value above maxValue.
class DecimalInputFilter2 : InputFilter {

    var pattern: Pattern? = Pattern.compile("([0-9]|\\.)*")
    /**
     * With 0, no digit can be added after an existing '.'.
     */
    var maxDecimalPlaces = 0
    var maxValue=100f
    val decimalSeparator="."
    val leadingZero="0"

    constructor(maxValue: Float) {
        this.maxValue = maxValue
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val s=source.toString()
        val s2=dest.toString()
        // An empty source, as in a deletion, returns "" and so skips the maxValue check.
        if (TextUtils.isEmpty(s)){
            return ""
        }
        val matcher = pattern!!.matcher(source)
        if (s2.contains(decimalSeparator)) {
            if (!matcher.matches()) {
                return ""
            }
            if (decimalSeparator == source) {
                return ""
            }
            val index = s2.indexOf(decimalSeparator)
            // Example: dest "12." with the cursor at the end gives index 2, dend 3, length 1 > 0,
            // so the edit is dropped; an edit before the '.' gives a negative length and
            // continues.
            val length = dend - index
            if (length > maxDecimalPlaces) {
                return dest.subSequence(dstart, dend)
            }
        }else{
            if (!matcher.matches()) {
                return ""
            }
            //第一个不能输入【.】符号
            if (decimalSeparator == source && TextUtils.isEmpty(s2)) {
                return ""
            }
            //不能输入除了【.】符号以外的其他符号
            if (leadingZero == s2 && decimalSeparator != s) {
                return  ""
            }
        }
        // Checks dest with source in place of the replaced range, e.g. "9" + "5" = 95.0 against 100.
        val d= (s2.substring(0, dstart)+s+s2.substring(dend)).toDoubleOrNull() ?: return dest.subSequence(dstart, dend)
        // Equal to maxValue passes: with 100, "10" then "0" is kept, "101" is refused.
        return if (d>maxValue) {
            dest.subSequence(dstart, dend)
        }else{
            s
        }
    }
}
