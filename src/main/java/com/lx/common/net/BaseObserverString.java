/*
 * Hands each response string unchanged to onSuccess and maps stream errors to onFail callbacks,
 * adding the subscription to a shared CompositeDisposable.
 */
package com.lx.common.net;

import com.lx.common.retrofit.exception.ApiException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserverString implements Observer<String> {
    private CompositeDisposable mDisposables;

    public BaseObserverString(CompositeDisposable disposables) {
        this.mDisposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull String s) {
        onSuccess(s);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // For a plain throwable this message may be null. An ApiException first reaches
        // onFail(ApiException), which does nothing unless overridden, then onFail(String) with its
        // display message, so both overloads run.
        String message = e.getMessage();
        if (e instanceof ApiException) {
            message = ((ApiException) e).getDisplayMessage();
            onFail((ApiException) e);
        }
        onFail(message);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(String response);

    public abstract void onFail(String message);

    public void onFail(ApiException apiException) {

    }
}
