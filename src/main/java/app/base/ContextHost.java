/*
 * Marks a view contract that can supply a Context, which BasePresenter.getContext asks for before
 * the app context.
 */
package app.base;

import android.content.Context;

import ui.kit.base.mvp.view.BaseContract;

public interface ContextHost extends BaseContract {
    Context getContext();
}
