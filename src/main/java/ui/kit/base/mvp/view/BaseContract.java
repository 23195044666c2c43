package ui.kit.base.mvp.view;

/**
 * A screen that can show a loading view and an error view over its content. BaseActivity
 * implements it; HttpSubscriber drives it while a request runs.
 */
public interface BaseContract {

    /**
     * Shows the error view for the failure that ended a request.
     */
    void showErrorView(Throwable throwable);

    void showLoadingView();

    void hideErrorView();

    void hideLoadingView();
}
