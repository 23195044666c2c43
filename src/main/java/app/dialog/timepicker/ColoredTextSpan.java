/*
 * A ReplacementSpan that draws its characters with its own text size and color. The glyphs are
 * centred vertically in the line, and the span reports its width with the same paint it draws
 * with.
 */
package app.dialog.timepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class ColoredTextSpan extends ReplacementSpan {
    public float textSize;
    public int color;

    public ColoredTextSpan(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    @NonNull
    public final TextPaint createTextPaint(@NonNull Paint paint) {
        // Copying the host paint keeps its typeface and flags without changing the paint the
        // layout passed in.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);

        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence spanText = text.subSequence(start, end);
        Paint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // This places the baseline so the glyph box is centred between top and bottom. With top 0,
        // bottom 40, ascent -20 and descent 6, the baseline is (40 - (-14)) / 2 = 27.
        int tempY = (bottom + top - (fm.descent + fm.ascent)) / 2;
        canvas.drawText(spanText.toString(), x, tempY, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence spanText = text.subSequence(start, end);
        // The width uses the span's own size, so layout and draw agree. fm is left untouched, so
        // the surrounding text still sets the line height.
        return (int) createTextPaint(paint).measureText(spanText.toString());
    }
}
