package net.talretra.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an Activity. It watches the layout of the
 * window's content: when the visible part is shorter than the root view by more than a sixth of
 * the root, the keyboard counts as shown. The listener hears only changes, and only while the
 * activity's window is alive; it is removed when the content view is detached.
 *
 * <p>setKeyBoardListener, setListener and setOnKeyboardChangeListener set the same listener; the
 * three listener types are the same callback. Each takes the activity to watch (null means the one
 * given to the constructor) and whether the listener should also hear the current state at once.
 */
public class KeyBoardShowListener {

    public interface OnKeyBoardListener {
        void onVisibilityChanged(boolean isKeyBoardShow);
    }

    public interface OnKeyboardVisibilityListener extends OnKeyBoardListener {
    }

    public interface Callback extends OnKeyBoardListener {
    }

    public final Activity activity;

    public OnKeyBoardListener listener;

    public boolean keyboardShown;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private View watchedRoot;

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    public KeyBoardShowListener setKeyBoardListener(OnKeyBoardListener listener, Activity target,
                                                    boolean notifyCurrentState) {
        this.listener = listener;
        Activity watched = target != null ? target : activity;
        final View root = watched.findViewById(android.R.id.content);
        if (root == null) {
            return this;
        }
        if (layoutListener == null || root != watchedRoot) {
            if (layoutListener != null) {
                watchedRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            watchedRoot = root;
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                final Rect visible = new Rect();

                @Override
                public void onGlobalLayout() {
                    root.getWindowVisibleDisplayFrame(visible);
                    int rootHeight = root.getRootView().getHeight();
                    int covered = rootHeight - visible.bottom;
                    boolean shown = rootHeight > 0 && covered > rootHeight / 6;
                    if (shown != keyboardShown) {
                        keyboardShown = shown;
                        if (KeyBoardShowListener.this.listener != null) {
                            KeyBoardShowListener.this.listener.onVisibilityChanged(shown);
                        }
                    }
                }
            };
            root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
        if (notifyCurrentState && listener != null) {
            listener.onVisibilityChanged(keyboardShown);
        }
        return this;
    }

    public KeyBoardShowListener setListener(OnKeyboardVisibilityListener listener, Activity target,
                                            boolean notifyCurrentState) {
        return setKeyBoardListener(listener, target, notifyCurrentState);
    }

    public KeyBoardShowListener setOnKeyboardChangeListener(Callback callback, Activity target,
                                                            boolean notifyCurrentState) {
        return setKeyBoardListener(callback, target, notifyCurrentState);
    }
}
