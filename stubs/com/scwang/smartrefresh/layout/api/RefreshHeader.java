// Stand-in for SmartRefreshLayout 1.1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown above the content while it is pulled down. The layout tells it how far it is
 * pulled (percent 1 = far enough to refresh) and when a refresh starts and ends.
 */
public interface RefreshHeader {

    View getView();

    void setPrimaryColors(int... colors);

    void onMoving(float percent, int offset, int height);

    void onStartAnimator(RefreshLayout layout);

    void onFinish(RefreshLayout layout);
}
