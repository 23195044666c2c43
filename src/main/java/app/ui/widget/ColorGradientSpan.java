/*
 * Draws a span's text with a LinearGradient shader chosen by gradientType, and sizes the span to
 * the text's own width. getSize measures the text, stores the width in textWidth and copies the
 * paint's font metrics, so the line height matches plain text. draw then reads that stored width
 * to lay out gradient types 1 and 2. Shader coordinates are canvas coordinates, not offsets from
 * the span's x.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColorGradientSpan extends ReplacementSpan {

    //渐变类型
    public int gradientType = 0;

    //文字的宽度
    public int textWidth;

    /**
     * 构造方法
     *
     * @param gradientType 渐变类型
     */
    public ColorGradientSpan(int gradientType) {
        // Only values 0, 1 and 2 pick a gradient; any other value leaves the shader null.
        this.gradientType = gradientType;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        //文字高度
        float gradientStartHeight = paint.descent() - paint.ascent();
        LinearGradient gradient = null;

        if (gradientType == 0) {

            // Vertical red-to-green ramp over one text height from canvas y 0, repeating below it.
            gradient = new LinearGradient(0, 0, 0, gradientStartHeight, Color.RED, Color.GREEN, Shader.TileMode.REPEAT);

        } else if (gradientType == 1) {

            // Horizontal red, black, yellow ramp running right to left, from textWidth back to 0.
            gradient = new LinearGradient(textWidth, 0, 0, 0, new int[]{Color.RED, Color.BLACK, Color.YELLOW}, new float[]{0, 0.5f, 1.0f}, Shader.TileMode.REPEAT);

        } else if (gradientType == 2) {

            // Diagonal ramp toward (text height, textWidth); the first half stays solid white, and
            // CLAMP holds the end colors beyond the ends.
            gradient = new LinearGradient(0, 0, gradientStartHeight, textWidth, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#9BBFD9")}, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        }

        // The shader stays set on the shared paint after drawing, and a null gradient clears any
        // earlier shader.
        paint.setShader(gradient);
        canvas.drawText(text, start, end, x, y, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {

        textWidth = Math.round(paint.measureText(text, start, end));
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();

        // fm is null when only the width is needed, so metrics are copied only when a holder is
        // supplied.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }

        return textWidth;
    }


}
