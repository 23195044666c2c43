// Stand-in for StateLayout (com.airsaid.statelayout, not served here): only the members this app calls.
package com.airsaid.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows either its content (the children from the layout) or one of its states. A state's
 * layout is inflated the first time it is shown. The states come from the global provider.
 */
public class StateLayout extends FrameLayout {

    private static StateProvider globalStateProvider;

    private final List<State> states = new ArrayList<>();
    private final Map<State, View> stateViews = new HashMap<>();
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private final List<StateTrigger<?>> triggers = new ArrayList<>();

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (globalStateProvider != null) {
            states.addAll(globalStateProvider.getStates());
        }
    }

    public static void setGlobalStateProvider(StateProvider provider) {
        globalStateProvider = provider;
    }

    /** This layout's state of the given class, or null when it has none. */
    public <T extends State> T getState(Class<T> stateClass) {
        for (State state : states) {
            if (stateClass.isInstance(state)) {
                return stateClass.cast(state);
            }
        }
        return null;
    }

    public void showState(Class<? extends State> stateClass) {
        State state = getState(stateClass);
        if (state == null) {
            throw new IllegalArgumentException("no state " + stateClass.getName() + " in this StateLayout");
        }
        View stateView = stateViews.get(state);
        if (stateView == null) {
            stateView = LayoutInflater.from(getContext()).inflate(state.getLayoutId(), this, false);
            state.onFinishInflate(stateView);
            stateViews.put(state, stateView);
            addView(stateView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!stateViews.containsValue(child) && !contentVisibility.containsKey(child)) {
                contentVisibility.put(child, child.getVisibility());
            }
            child.setVisibility(child == stateView ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (stateViews.containsValue(child)) {
                child.setVisibility(GONE);
            } else if (contentVisibility.containsKey(child)) {
                child.setVisibility(contentVisibility.remove(child));
            }
        }
    }

    public void addStateTrigger(StateTrigger<?> trigger) {
        triggers.add(trigger);
        trigger.setStateLayout(this);
        if (isAttachedToWindow()) {
            trigger.onAttachedToWindow();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (StateTrigger<?> trigger : triggers) {
            trigger.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (StateTrigger<?> trigger : triggers) {
            trigger.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }
}
