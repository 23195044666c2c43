package app.dialog.timepicker;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders the app's own {@code <bluefont color='#AARRGGBB' size='12'>} tag for Html.fromHtml:
 * the enclosed text gets the colour and, when size is given, that size in dp. Without a readable
 * color attribute the text is the app's blue (#6E8DF5). Other unknown tags are left as plain text.
 */
public class HtmlTagHandler implements Html.TagHandler {

    public static final String TAG = "bluefont";

    public static final int DEFAULT_COLOR = 0xFF6E8DF5;

    private final Deque<Mark> marks = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes attributes = currentAttributes(xmlReader);
            marks.push(new Mark(output.length(),
                    attributes != null ? attributes.getValue("color") : null,
                    attributes != null ? attributes.getValue("size") : null));
            return;
        }
        if (marks.isEmpty()) {
            return;
        }
        Mark mark = marks.pop();
        int end = output.length();
        if (end <= mark.start) {
            return;
        }
        output.setSpan(new ForegroundColorSpan(parseColor(mark.color)), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int size = parseSize(mark.size);
        if (size > 0) {
            output.setSpan(new AbsoluteSizeSpan(size, true), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static int parseColor(String color) {
        if (color == null) {
            return DEFAULT_COLOR;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }

    private static int parseSize(String size) {
        if (size == null) {
            return 0;
        }
        try {
            return Integer.parseInt(size.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The attributes of the element being opened. Html hands the tag handler no attributes, so
     * they are read from the parser's current element; null when the parser does not expose it.
     */
    private static Attributes currentAttributes(XMLReader reader) {
        try {
            Object element = readField(reader, "theNewElement");
            if (element == null) {
                return null;
            }
            Object attributes = readField(element, "theAtts");
            return attributes instanceof Attributes ? (Attributes) attributes : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Object readField(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static final class Mark {
        final int start;
        final String color;
        final String size;

        Mark(int start, String color, String size) {
            this.start = start;
            this.color = color;
            this.size = size;
        }
    }
}
