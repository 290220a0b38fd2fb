/*
 * Pass-through RxJava mapping step that throws HttpTimeException with code 4104 when the value is
 * null or its toString() is empty. Otherwise it emits the value unchanged.
 */
package com.lx.common.retrofit.func;

import com.lx.common.retrofit.exception.HttpTimeException;

import io.reactivex.rxjava3.functions.Function;

public class ResulteFunc<T> implements Function<T,T> {

    @Override
    public T apply(T t) throws Exception {
        if (t == null || "".equals(t.toString())) {
            throw new HttpTimeException(4104, "http返回为空");
        }
        return t;
    }
}
