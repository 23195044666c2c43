package app.adapter.base;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that hands a container a fixed list of views. Observers are registered to hear about
 * data changes.
 */
public abstract class ViewAdapterBase {
    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * return list of views
     */
    public abstract List<View> getViews();

    /**
     * Called once the container has applied the current set of views.
     */
    public abstract void finishUpdate(ViewGroup container);

    public abstract void registerDataSetObserver(
            DataSetObserver observer);

    /**
     * Unregister an observer
     *
     * @param observer the observer to unregister
     */
    public abstract void unregisterDataSetObserver(
            DataSetObserver observer);
}
