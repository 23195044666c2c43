/*
 * resolveLayout ignores its argument and always returns R.layout.activity_main.
 */
package app.contract;

import com.eltalix.tellarix.R;

public final class MainActivityLayout {
    public static int resolveLayout(LayoutProvider target) {
        return R.layout.activity_main;
    }
}
