/*
 * Gives presenters an inner RxJava observer to subscribe with, so stream failures reach the view;
 * being an inner class, each observer belongs to one presenter instance and reports to that
 * presenter's view.
 */
package com.torvelia.xray.arch.mvp;

import com.torvelia.xray.util.LogHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * {@link PresenterRxObserver} logs received errors and passes them to
 * {@link MvpView#onError(Throwable)} through {@link Presenter#runViewAction}.
 */
public class BaseAppPresenter<V extends MvpView> extends Presenter<V> {

    public class PresenterRxObserver<T>  implements Observer<T> {

        /**
         * Subscription, items and completion are ignored here; subclasses override these callbacks
         * to act on them.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T notification) {
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.printStackTrace(e);
            runViewAction(() -> getView().onError(e));
        }

        @Override
        public void onComplete() {
        }
    }

    private static final String TAG = LogHelper.getTag(BaseAppPresenter.class);
}
