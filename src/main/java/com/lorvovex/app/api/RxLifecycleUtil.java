/*
 * Builds a transformer that completes an observable at the owner's ON_DESTROY event, through
 * takeUntil.
 */
package com.lorvovex.app.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ends a call when its screen is destroyed, so no result reaches a dead screen.
 */
public final class RxLifecycleUtil {

    private RxLifecycleUtil() {
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner owner) {
        if (owner == null) {
            // With no owner, the stream passes through unchanged.
            return upstream -> upstream;
        }
        Observable<Lifecycle.Event> destroyed = Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            // The lifecycle observer is added per subscription and removed when takeUntil disposes
            // the signal, so nothing stays registered after the call ends.
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
