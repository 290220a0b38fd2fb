/*
 * RxJava error-recovery function that turns any upstream Throwable into an error Observable
 * carrying the exception produced by FactoryException.analysisExcetpion. The stream still ends in
 * error, but with the converted exception.
 */
package com.lx.common.retrofit.func;

import com.lx.common.retrofit.exception.FactoryException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class ExceptionFunc<T> implements Function<Throwable,Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(FactoryException.analysisExcetpion(throwable));
    }
}
