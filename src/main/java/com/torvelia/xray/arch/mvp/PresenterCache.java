/*
 * Holds at most one presenter per class key and destroys any presenter it replaces or removes;
 * getInstance lazily creates one shared cache.
 */
package com.torvelia.xray.arch.mvp;

import java.util.HashMap;
import java.util.Map;

public class PresenterCache {

    private Map<Class<?>, Presenter> presenters;
    private static PresenterCache instance;


    public PresenterCache() {
        presenters = new HashMap<>();
    }


    public void put(Class<?> clazz, Presenter presenter) {
        remove(clazz);
        presenters.put(clazz, presenter);
    }

    public <P extends Presenter> P get(Class<?> clazz) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller, and an
        // absent key gives null.
        return (P) presenters.get(clazz);
    }

    public void remove(Class<?> clazz) {
        Presenter presenter = presenters.remove(clazz);
        if(presenter != null) presenter.destroy();
    }


    public static PresenterCache getInstance() {
        if(instance == null) {
            instance = new PresenterCache();
        }

        return instance;
    }
}
