/*
 * Abstract base whose constructor takes a Context and builds a weak-keyed map from Integer to
 * RecyclerView.ViewHolder.
 */
package net.brivoza.itemdecorationhelper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public abstract class DefaultHeaderCallBack {
  public DefaultHeaderCallBack(final Context context) {
    // The annotation silences Android lint's advice to use a SparseArray for Integer keys.
    @SuppressLint("UseSparseArrays")
    final WeakHashMap<Integer, RecyclerView.ViewHolder> recycledViews = new WeakHashMap<>();
  }
}
