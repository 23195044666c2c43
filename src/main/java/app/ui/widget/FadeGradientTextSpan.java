/*
 * Draws a span's text with a fading LinearGradient shader chosen by gradientType, and sizes the
 * span to the text's width. getSize stores the measured width in textWidth, copies the paint's
 * font metrics, and sets gradientHeight to the line's descent minus its ascent, all of which draw
 * reads afterwards. Type 0 therefore fades over the real text height once getSize has run with a
 * metrics holder, and over 20 px otherwise.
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

public class FadeGradientTextSpan extends ReplacementSpan {

    //渐变类型
    public int gradientType = 0;

    //文字的宽度
    public int textWidth;
    /**
     * Fallback height in px, used until getSize receives a non-null metrics holder.
     */
    public int gradientHeight = 20;

    /**
     * 构造方法
     *
     * @param gradientType 渐变类型
     */
    public FadeGradientTextSpan(int gradientType) {
        // Values other than 0, 1 and 2 leave the shader null.
        this.gradientType = gradientType;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        //文字高度
        float gradientStartHeight = paint.descent() - paint.ascent();
        LinearGradient gradient = null;

        if (gradientType == 0) {

            // Vertical white-to-grey fade from canvas y 0 down to gradientHeight; CLAMP keeps grey
            // below it.
            gradient = new LinearGradient(0, 0, 0, gradientHeight, new int[]{Color.WHITE, Color.parseColor("#7B909F")}, new float[]{0, 1.0f}, Shader.TileMode.CLAMP);

        } else if (gradientType == 1) {

            // Horizontal red, black, yellow ramp running right to left from textWidth, repeating
            // outside that range.
            gradient = new LinearGradient(textWidth, 0, 0, 0, new int[]{Color.RED, Color.BLACK, Color.YELLOW}, new float[]{0, 0.5f, 1.0f}, Shader.TileMode.REPEAT);

        } else if (gradientType == 2) {

            // Diagonal three-stop ramp toward (text height, textWidth), with the half-transparent
            // white at 80 percent of the way.
            gradient = new LinearGradient(0, 0, gradientStartHeight, textWidth, new int[]{Color.WHITE, Color.parseColor("#88FFFFFF"), Color.parseColor("#7B909F")}, new float[]{0f, 0.8f, 1.0f}, Shader.TileMode.REPEAT);
        }

        // The shader remains on the shared paint after this call; null clears it.
        paint.setShader(gradient);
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
            // Example: an ascent of -30 and a descent of 8 give gradientHeight 38, so type 0 fades
            // over 38 px.
            gradientHeight =  fm.descent - fm.ascent;
        }

        return textWidth;
    }


}
