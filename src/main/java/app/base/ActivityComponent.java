/*
 * Declares one injection entry point for each of three activity types; DaggerActivityComponent
 * gives each one its presenter provider.
 */
package app.base;

import com.eltalix.tellarix.activity.KotlinMvpActivity;
import com.eltalix.tellarix.activity.pay.OrderSearchActivity;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;

public interface ActivityComponent {
    void inject(OrderSearchActivity activity);

    void inject(KotlinMvpActivity activity);

    void inject(EditSceneNewActivity activity);


}
