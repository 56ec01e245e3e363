/*
 * Minimal view contract: every view must accept errors raised by its presenter.
 */
package com.torvelia.xray.arch.mvp;

public interface MvpView {
    void onError(Throwable e);
}
