/*
 * Exposes the App instance, which the activity and fragment components read through their
 * appProvider.
 */
package app.base;

import com.eltalix.tellarix.app.App;

public interface AppComponent {
    App getContext();
}
