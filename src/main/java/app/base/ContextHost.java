package app.base;

import android.content.Context;

import common.framework.core.mvp.contract.BaseContract;

/**
 * View side of the MVP contract. It supplies the Context presenters use.
 */
public interface ContextHost extends BaseContract {
    Context getContext();
}
