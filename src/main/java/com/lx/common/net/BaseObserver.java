/*
 * Parses each response string into the subclass's type argument and always reports through
 * onSuccess with a Result. Success gives status 1 with data, and a parse failure or stream error
 * gives status 0 with a message. Subscriptions join the shared CompositeDisposable.
 */
package com.lx.common.net;

import com.alibaba.fastjson.JSON;
import com.lx.common.module.Result;
import com.lx.common.retrofit.exception.ApiException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

public abstract class BaseObserver<T> implements Observer<String> {
    private CompositeDisposable mDisposables;

    public BaseObserver(CompositeDisposable disposables) {
        this.mDisposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull String s) {
        try {
            Result result = new Result();
            // The whole string becomes T via getTClass. An exception thrown by onSuccess below is
            // also caught, so onSuccess can then run a second time with status 0.
            result.data = JSON.parseObject(s, getTClass());
            result.status = 1;
            onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            Result result = new Result();
            result.status = 0;
            result.msg = "链接服务器异常";
            onSuccess(result);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        int code = 0;
        String message = "链接服务器异常";
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            message = ((ApiException) e).getDisplayMessage();
        }
        Result result = new Result();
        result.status = 0;
        // The code is kept as text, e.g. ApiException code 404 becomes "404", and other throwables
        // give "0".
        result.errorcode = code + "";
        result.msg = message;
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(Result<T> response);


    /**
     * 获取实体类的Class对象
     */
    public Class<T> getTClass() {
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        return (Class<T>) pt.getActualTypeArguments()[0];
    }
}
