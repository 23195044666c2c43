/*
 * Holds no state; the constructor ignores the activity, and the builder only needs it to be
 * non-null.
 */
package app.base;

import android.app.Activity;

public class ActivityModule {

    public ActivityModule(Activity activity) {
    }

}
