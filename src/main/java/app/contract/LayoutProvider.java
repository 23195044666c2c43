package app.contract;

import framework.net.contract.BaseContract;

public interface LayoutProvider extends BaseContract {
    /**
     * Implementations return a layout resource id, like the one MainActivityLayout supplies.
     */
    int getLayout();
}
