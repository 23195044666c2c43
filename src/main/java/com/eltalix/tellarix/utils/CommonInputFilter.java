package com.eltalix.tellarix.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Des 示例使用:
 * <code>
 * CommonInputFilter filte = new CommonInputFilter(Activity.this);
 * filte.setCallback(new FilterCallback() {
 * public CharSequence test = "";
 * <p>
 *
 * @Override public CharSequence transform(CharSequence source, CharSequence target) {
 * <p>
 * final String[] s = test.split("\\D");
 * test = source;
 * if(s.length>0){
 * final String result = Arrays.asList(s).toString();
 * if (!TextUtils.isEmpty(result)){
 * <p>
 * BigDecimal source1 = new BigDecimal(s[s.length-1]);
 * BigDecimal target1 = new BigDecimal(result);
 * int i = source1.compareTo(target1);
 * if(i<0){
 * test = target;
 * }
 * }
 * <p>
 * }
 * return  test;
 * }
 * });
 * input.setFilters(new InputFilter[]{filte});
 * }
 * </code>
 *
 */
public class CommonInputFilter implements InputFilter {

    /**
     * A null pattern skips the format check.
     */
    public Pattern pattern;
    /**
     * 传入最大字符数
     */
    public int maxLength;
    public Context context;
    public FilterCallback callback;

    public CommonInputFilter(Context context) {
        this(context, null);
    }

    public CommonInputFilter(Context context, Pattern pattern) {
        this(context, pattern, 0);
    }

    /**
     * maxLength 0 turns the length limit off.
     */
    public CommonInputFilter(Context context, Pattern pattern, int maxLength) {
        this.context = context;
        this.pattern = pattern;
        this.maxLength = maxLength;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    /**
     * Follows the InputFilter contract: null keeps the typed text, "" rejects it, and any other
     * value replaces it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Log.e("CommonInputFilter", "source  :   " + source.toString());
        Log.e("CommonInputFilter", "start  :   " + start);
        Log.e("CommonInputFilter", "end  :   " + end);
        Log.e("CommonInputFilter", "dest  :   " + dest.toString());
        Log.e("CommonInputFilter", "dstart  :   " + dstart);
        Log.e("CommonInputFilter", "dend  :   " + dend);
        String string = source.toString();
        String destString = dest.toString();
        // sb is the candidate text, with source replacing the dstart..dend range of dest.
        StringBuilder sb = new StringBuilder(destString);
        sb.replace(dstart, dend, string);
        // Once a callback is set, its result is returned as is, and neither the pattern nor
        // maxLength is applied.
        if (null != callback) {
            return callback.transform(source, sb);
        }
        if (null != pattern) {
            // Only the newly typed source is matched, not the whole resulting text, so the pattern
            // must accept a single fragment such as one keystroke.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.matches()) {
                Toast.makeText(context, "请输入正确的格式", Toast.LENGTH_SHORT).show();
                return "";
            }
        }
        if (maxLength != 0 && sb.length() > maxLength) {
            Toast.makeText(context, "最多只能输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
            // Keeps as much of source as still fits. With maxLength 5, dest "abc" and typed "xyz",
            // sb is 6 long and the result is "xy".
            return string.substring(0, maxLength - (destString.length() - (dend - dstart)));
        }
        return null;
    }


    public interface FilterCallback {
        CharSequence transform(CharSequence source, CharSequence target);
    }


}
