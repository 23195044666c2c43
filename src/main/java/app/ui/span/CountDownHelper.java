/*
 * Declares an abstract CountDownTimer that is built with zero duration and interval and leaves an
 * onTimeout hook to subclasses.
 */
package app.ui.span;

import android.os.CountDownTimer;

public abstract class CountDownHelper extends CountDownTimer {

    public abstract void onTimeout();

    protected CountDownHelper() {
        super(0, 0);
    }
}
