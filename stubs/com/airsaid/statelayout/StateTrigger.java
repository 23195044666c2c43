// Stand-in for StateLayout (com.airsaid.statelayout, not served here): only the members this app calls.
package com.airsaid.statelayout;

/**
 * Watches something (an adapter, the network...) while its StateLayout is attached, and shows a
 * state when told: trigger(info) passes the info to onTrigger with the layout.
 */
public abstract class StateTrigger<T> {

    private StateLayout stateLayout;

    void setStateLayout(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public abstract void onTrigger(StateLayout stateLayout, T stateInfo);

    public void trigger(T stateInfo) {
        if (stateLayout != null) {
            onTrigger(stateLayout, stateInfo);
        }
    }
}
