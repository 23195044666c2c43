// Stand-in for Android-PickerView 4.1.x (not served here): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the view inflated from a picker's custom layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
