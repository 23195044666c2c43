/*
 * Draws a span's text over a rounded colored tag, and reports a width wider than the text so the
 * tag has room. getSize reserves the measured width plus 40, and draw fills only the measured
 * width plus 20 starting at x, with the text inset by 10. For a run measuring 50 px, the span
 * takes 90 px, the tag covers x to x+70, and the text starts at x+10. The paint color is saved and
 * restored so later spans draw with the original color.
 */
package app.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundTagSpan extends ReplacementSpan {
    public int backgroundColor;
    public int textColor;

    public RoundTagSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        // 获得画笔最初色彩值
        int color = paint.getColor();

        // 设置矩形背景颜色
        paint.setColor(backgroundColor);

        // 绘制（圆角）矩形
        RectF bg = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + 20 + x, bottom - 1);
        // Corner radius is 15 px on both axes, and the rectangle is inset 1 px from the line's top
        // and bottom.
        canvas.drawRoundRect(bg, 15, 15, paint);

        // 设置矩形中文本颜色
        paint.setColor(textColor);

        // 绘制文字
        canvas.drawText(text, start, end, x + 10, y , paint);

        //重新设置画笔色彩值
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The extra 40 px covers the 20 px of tag padding and leaves 20 px of gap after the tag.
        return (int) paint.measureText(text, start, end) + 40;
    }
}
