/*
 * Clickable span whose click handler does nothing.
 */
package app.dialog.timepicker;

import android.text.style.ClickableSpan;
import android.view.View;

public class PlainClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View view) {
    }
}
