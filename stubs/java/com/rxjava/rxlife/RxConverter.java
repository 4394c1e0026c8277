// Stand-in for RxLife (not served): delivers on the main thread, and nothing once the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/** Binds an Observable to the owner's lifecycle. */
public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {

    private final LifecycleOwner owner;

    RxConverter(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner);
    }
}
