/*
 * Callback that receives the selected Date.
 */
package app.dialog.timepicker;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(Date date);
}
