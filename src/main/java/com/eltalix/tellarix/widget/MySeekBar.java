/*
 * A seek bar that can be built from code with a Context and its default styling.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context) {
        super(context);
    }
}
