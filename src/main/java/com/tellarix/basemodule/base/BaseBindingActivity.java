/*
 * Activity base that builds a view binding from createBinding, sets its root as content, then runs
 * the status bar setup and initViews, in that order, since initStatusBar looks up the content
 * view.
 */
package com.tellarix.basemodule.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {
    public T binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        initStatusBar();
        initViews();
    }

    public abstract T createBinding();
}
