/*
 * Declares a nested Builder created from an Android Context, whose constructor allocates two lists
 * without storing them.
 */
package com.eltalix.tellarix.widget.drawable;

import android.content.Context;

import java.util.ArrayList;

public class AnimationDrawableFactory {

    public static class Builder {

        public Builder(Context context) {
            new ArrayList<>();
            new ArrayList<>();
        }

    }
}
