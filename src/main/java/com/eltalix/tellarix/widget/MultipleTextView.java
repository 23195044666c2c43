/*
 * Shows text built from three optional segments, prefix, content and suffix, each tinted with its
 * own colour. The constructor reads the segments and colours from XML attributes, then renders
 * once. Every setter stores its value and calls refreshText, which rebuilds the whole spanned
 * text. Text and colours can therefore be changed in any order, and each change shows at once.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltalix.tellarix.R;

public class MultipleTextView extends AppCompatTextView {

    public String prefixText;
    public String contentText;
    public String suffixText;
    public int prefixColor;
    public int contentColor;
    public int suffixColor;
    public ForegroundColorSpan colorSpan;
    public SpannableStringBuilder textBuilder;

    /**
     * Appends each non-empty segment in prefix, content, suffix order, with a foreground colour
     * span covering exactly that segment. Null or empty segments are skipped, so with only
     * contentText set the view shows the content alone in contentColor. The builder is cleared
     * after setText so that the next refresh does not append onto the previous text.
     */
    public final void refreshText() {
        if (textBuilder == null) {
            textBuilder = new SpannableStringBuilder();
        }
        if (!TextUtils.isEmpty(prefixText)) {
            SpannableString prefixString = new SpannableString(prefixText);
            colorSpan = new ForegroundColorSpan(prefixColor);
            prefixString.setSpan(colorSpan, 0, prefixText.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textBuilder.append(prefixString);
        }
        if (!TextUtils.isEmpty(contentText)) {
            SpannableString contentString = new SpannableString(contentText);
            colorSpan = new ForegroundColorSpan(contentColor);
            contentString.setSpan(colorSpan, 0, contentText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textBuilder.append(contentString);
        }
        if (!TextUtils.isEmpty(suffixText)) {
            SpannableString suffixString = new SpannableString(suffixText);
            colorSpan = new ForegroundColorSpan(suffixColor);
            suffixString.setSpan(colorSpan, 0, suffixText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textBuilder.append(suffixString);
        }
        setText(textBuilder);
        textBuilder.clear();
    }

    public void setContentText(String s) {
        contentText = s;
        refreshText();
    }

    public void setContentTextColor(int textColor) {
        contentColor = textColor;
        refreshText();
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        refreshText();
    }

    public void setPrefixTextColor(int prefixColor) {
        this.prefixColor = prefixColor;
        refreshText();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        refreshText();
    }

    public void setSuffixTextColor(int suffixColor) {
        this.suffixColor = suffixColor;
        refreshText();
    }

    public MultipleTextView(Context context) {
        this(context, null);
    }

    /**
     * Falls back to the platform textViewStyle attribute, so the view picks up the theme's normal
     * text view styling.
     */
    public MultipleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MultipleTextView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        // Reads the MultipleTextView styleable by index: 0 is the content text, 1 the content
        // colour, 2 the prefix text, 3 the prefix colour, 4 the suffix text and 5 the suffix
        // colour. A missing colour falls back to getCurrentTextColor(), which already reflects the
        // style applied by super.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextView);
        prefixText = typedArray.getString(2);
        contentText = typedArray.getString(0);
        suffixText = typedArray.getString(4);
        prefixColor = typedArray.getColor(3, getCurrentTextColor());
        contentColor = typedArray.getColor(1, getCurrentTextColor());
        suffixColor = typedArray.getColor(5, getCurrentTextColor());
        // The TypedArray is recycled before rendering and must not be read after this point.
        typedArray.recycle();

        refreshText();
    }
}
