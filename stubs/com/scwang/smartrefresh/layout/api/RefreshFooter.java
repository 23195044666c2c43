// Stand-in for SmartRefreshLayout 1.1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown below the content while it is pulled up. Like {@link RefreshHeader}, plus the
 * "no more data" state.
 */
public interface RefreshFooter {

    View getView();

    void setPrimaryColors(int... colors);

    void onMoving(float percent, int offset, int height);

    void onStartAnimator(RefreshLayout layout);

    void onFinish(RefreshLayout layout);

    boolean setNoMoreData(boolean noMoreData);
}
