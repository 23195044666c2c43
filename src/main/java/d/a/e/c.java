/*
 * Interface whose only method, l, returns an ActivityResultRegistry.
 */
package d.a.e;

import androidx.activity.result.ActivityResultRegistry;

public interface c {

    ActivityResultRegistry l();

}
