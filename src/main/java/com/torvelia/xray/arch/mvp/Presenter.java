package com.torvelia.xray.arch.mvp;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds at most one view. Actions for the view that come while none is attached wait and run, in
 * order, once a view is attached.
 */
public class Presenter<V> {

    private V view;

    private final Queue<Runnable> pendingViewActions = new ArrayDeque<>();

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
        while (isViewAttached() && !pendingViewActions.isEmpty()) {
            pendingViewActions.poll().run();
        }
    }

    public void detachView() {
        if (isViewAttached()) {
            onBeforeViewDetached();
            view = null;
        }
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected void runViewAction(Runnable action) {
        if (isViewAttached()) {
            action.run();
        } else {
            pendingViewActions.add(action);
        }
    }

    protected void onViewAttached() {
    }

    protected void onBeforeViewDetached() {
    }

    /**
     * Detaches the view and drops the actions still waiting for one.
     */
    public void destroy() {
        detachView();
        pendingViewActions.clear();
    }
}
