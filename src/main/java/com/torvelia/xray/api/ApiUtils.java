/*
 * Shared RxJava helpers: two fixed-size schedulers that keep network calls apart from local I/O,
 * and a zip helper that pairs the items of two observables.
 */
package com.torvelia.xray.api;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

public class ApiUtils {

    public interface ApiTask {
        void execute() throws RuntimeException;
    }

    public interface ApiTaskWithResult<T> {
        T execute() throws RuntimeException;
    }

    /**
     * Four threads cap concurrent network work, and the static pool lives as long as the class is
     * loaded.
     */
    private static final Scheduler NETWORK_SCHEDULER = Schedulers.from(
        Executors.newFixedThreadPool(4));

    private static final Scheduler LOCAL_IO_SCHEDULER = Schedulers.from(
        Executors.newFixedThreadPool(4));

    /**
     * Items are paired by position, so the zipped stream completes once either source runs out of
     * items.
     */
    public static <S, T>Observable<Pair<S, T>> zipInPair(final Observable<S> first,
                                                                final Observable<T> second) {
        return Observable.zip(first, second, (a, b) -> Pair.create(a, b));
    }

    public static Scheduler networkScheduler() {
        return NETWORK_SCHEDULER;
    }

    public static Scheduler localIoScheduler() {
        return LOCAL_IO_SCHEDULER;
    }
}
