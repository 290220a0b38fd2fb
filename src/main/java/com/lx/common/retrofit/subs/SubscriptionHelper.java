/*
 * Contract for tracking RxJava Disposables so they can be cancelled one at a time or all together.
 */
package com.lx.common.retrofit.subs;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SubscriptionHelper<T> {
    void add(Disposable disposable);

    void cancel(Disposable disposable);

    void cancelAll();
}
