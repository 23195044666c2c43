/*
 * A BaseContract that also reports a layout resource id through getLayout.
 */
package app.contract;

import ui.kit.base.mvp.view.BaseContract;

public interface LayoutProvider extends BaseContract {
    int getLayout();
}
