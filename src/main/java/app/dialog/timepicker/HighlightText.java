/*
 * Builds styled text in which every occurrence of each keyword gets the spans the Builder asks
 * for: background, foreground, size, style, a caller-supplied span and a click handler. The
 * Builder holds the settings, and obtain() returns cachedBuilder after reset when one is set,
 * otherwise a new instance. render walks keywords in order and applies spans at the offsets found
 * by indexesOf in the Builder's text. Text and keywords must be non-null before buildText is
 * called.
 */
package app.dialog.timepicker;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HighlightText {

    public Builder builder;

    public HighlightText(Builder builder) {
        this.builder = builder;
    }

    /**
     * Finds non-overlapping occurrences by cutting the text after each match and tracking the
     * consumed length. For "aaaa" and "aa", it finds 0, leaves "aa" with offset 2, finds 2, and
     * returns [0, 2].
     */
    public static List<Integer> indexesOf(String text, String sub) {
        List<Integer> indexLists = new ArrayList<>();
        // An empty sub would match at 0 forever without shrinking the text, so it returns no
        // indexes.
        if (sub.isEmpty()) {
            return indexLists;
        }
        int refOffset = 0;
        while (true) {
            int index = text.indexOf(sub);
            if (index == -1) {
                return indexLists;
            }
            text = text.substring(index + sub.length());
            refOffset += index + sub.length();
            indexLists.add(refOffset - sub.length());
        }
    }

    public static Builder obtainBuilder() {
        return Builder.obtain();
    }


    public static class Builder {

        public static Builder cachedBuilder = null;
        public String text, keywords[];
        public OnSpanClickListener listener;
        /**
         * -1 means unset for the colors and the size, so a color int of -1 (opaque white,
         * 0xFFFFFFFF) cannot be requested. style defaults to 0, which is still applied.
         */
        public int textColor = -1, backgroundColor = -1, textSize = -1, style = 0;
        public CharacterStyle span;

        public Builder() {

        }

        public static Builder obtain() {
            // When cachedBuilder is set, every caller shares that one instance, and obtain wipes
            // the previous settings.
            if (cachedBuilder == null) {
                return new Builder();
            } else {
                cachedBuilder.reset();
                return cachedBuilder;
            }
        }

        public HighlightText create() {
            return new HighlightText(this);
        }

        /**
         * style is not reset and keeps its previous value.
         */
        public void reset() {
            text = "";
            keywords = null;
            listener = null;
            textColor = -1;
            span = null;
            backgroundColor = -1;
            textSize = -1;
        }

        public Builder setListener(OnSpanClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setKeywords(String... keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public static String getText(Builder builder) {
            return builder.text;
        }

        public static int getBackgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static int getTextColor(Builder builder) {
            return builder.textColor;
        }

        public static CharacterStyle getSpan(Builder builder) {
            return builder.span;
        }

        public static int getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static int getStyle(Builder builder) {
            return builder.style;
        }

        public static OnSpanClickListener getListener(Builder builder) {
            return builder.listener;
        }

        public static String[] getKeywords(Builder builder) {
            return builder.keywords;
        }

    }

    public interface OnSpanClickListener {


        void onSpanClick(View view, String match);
    }

    public SpannableStringBuilder buildText() {
        return render(builder);
    }

    public final SpannableStringBuilder render(final Builder config) {
        SpannableStringBuilder content = new SpannableStringBuilder();

        content.append(Builder.getText(config));
        // Offsets come from the original text, which content holds unchanged, so they line up with
        // the spans.
        for (String keyword : Builder.getKeywords(config)) {
            for (Integer index : indexesOf(Builder.getText(config), keyword)) {
                if (Builder.getBackgroundColor(config) != -1)
                    content.setSpan(new BackgroundColorSpan(Builder.getBackgroundColor(config)),
                            index, index + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (Builder.getTextColor(config) != -1)
                    content.setSpan(new ForegroundColorSpan(Builder.getTextColor(config)),
                            index, index + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (Builder.getSpan(config) != null)
                    content.setSpan(Builder.getSpan(config),
                            index, index + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (Builder.getTextSize(config) != -1) {
                    // 首先需要获得系统的分辨率

                    float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;;
                    // textSize is taken as sp and converted to pixels with the system
                    // scaledDensity, then rounded: 14 at scale 3 gives 42.5, which becomes 42.
                    content.setSpan(new AbsoluteSizeSpan((int) (Builder.getTextSize(config) * scale + 0.5f)),
                            index, index + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The default style 0 passes this check and adds a StyleSpan with normal style.
                if (Builder.getStyle(config) != -1)
                    content.setSpan(new StyleSpan(Builder.getStyle(config)),
                            index, index + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (Builder.getListener(config) != null) {
                    // Clicks only fire when the TextView has a movement method such as
                    // LinkMovementMethod.
                    content.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                            if (Builder.getListener(config) != null) {
                                // The listener receives the keyword, which equals the matched text
                                // because matching is case-sensitive.
                                Builder.getListener(config).onSpanClick(widget, keyword);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // The clickable range is drawn in textColor without an underline,
                            // overriding the default link look.
                            ds.setColor(Builder.getTextColor(config));
                            ds.setUnderlineText(false);  //设置去掉下划线
                        }

                    }, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return content;
    }

}
