/*
 * The contract for presenters bound to a ContextHost view; BasePresenter pairs attachView with
 * detachView to hold the view and then drop it.
 */
package app.base;

public interface MvpPresenter<T extends ContextHost> {

    void detachView();

    void attachView(T view);

}
