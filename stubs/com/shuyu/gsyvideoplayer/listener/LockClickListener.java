// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served here): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
