/*
 * Draws a span's text with a LinearGradient shader chosen by gradientType, and sizes the span to
 * the measured text width. getSize stores that width in textWidth and copies the paint's font
 * metrics, and draw uses the stored width for types 1 and 2. The span keeps no other state between
 * calls.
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

public class GradientTextSpan extends ReplacementSpan {

    //渐变类型
    public int gradientType = 0;

    //文字的宽度
    public int textWidth;

    /**
     * 构造方法
     *
     * @param gradientType 渐变类型
     */
    public GradientTextSpan(int gradientType) {
        // Values other than 0, 1 and 2 give a null shader, which draws with the paint's own color.
        this.gradientType = gradientType;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        //文字高度
        float gradientStartHeight = paint.descent() - paint.ascent();

        LinearGradient gradient = null;

        if (gradientType == 0) {

            // Both ends use the same translucent white, so the text gets a uniform fill rather
            // than a visible ramp.
            gradient = new LinearGradient(0, 0, 0, gradientStartHeight, 0x4DFFFFFF, 0x4DFFFFFF, Shader.TileMode.REPEAT);

        } else if (gradientType == 1) {

            // Right-to-left red, black, yellow ramp from textWidth to 0, repeating outside that
            // span.
            gradient = new LinearGradient(textWidth, 0, 0, 0, new int[]{Color.RED, Color.BLACK, Color.YELLOW}, new float[]{0, 0.5f, 1.0f}, Shader.TileMode.REPEAT);

        } else if (gradientType == 2) {

            // Example: with x 20 and textWidth 100, the text is solid #46AEF7 from 20 to 70 and
            // then blends to #1DD5E6 at 120; CLAMP holds that color beyond.
            gradient = new LinearGradient(x, 0, x + textWidth, 0, new int[]{Color.parseColor("#46AEF7"), Color.parseColor("#1DD5E6")}, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        }

        // Shader coordinates are canvas coordinates; only type 2 starts at x. The shader stays set
        // on the shared paint after this call.
        paint.setShader(gradient);
        // Text is drawn at the span's origin with no extra padding, which matches the width
        // getSize returns.
        canvas.drawText(text, start, end, x, y, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {

        textWidth = Math.round(paint.measureText(text, start, end));
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();

        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }

        return textWidth;
    }
}
