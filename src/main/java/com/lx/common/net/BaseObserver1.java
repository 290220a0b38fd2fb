/*
 * Forwards each raw response string to a MutableLiveData. On a stream error it posts a serialized
 * Result1 instead, so observers get one string stream for both outcomes.
 */
package com.lx.common.net;

import androidx.lifecycle.MutableLiveData;

import com.lx.common.module.Result1;
import com.lx.common.retrofit.exception.ApiException;
import com.lx.common.utils.JsonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseObserver1 implements Observer<String> {
    private CompositeDisposable mDisposables;
    private MutableLiveData<String> mLoadData;


    public BaseObserver1(CompositeDisposable disposables, MutableLiveData<String> loadData) {
        this.mDisposables = disposables;
        this.mLoadData = loadData;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding to the shared composite lets the owner cancel this request by disposing it.
        mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull String s) {
        mLoadData.postValue(s);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        int code = 0;
        String message = "链接服务器异常";
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            message = ((ApiException) e).getDisplayMessage();
        }
        Result1 result = new Result1();
        // Status -1 marks this error JSON. The text goes in the message field, and the code goes
        // in errorcode as a string, with 0 for non-ApiException errors.
        result.status = -1;
        result.errorcode = code + "";
        result.message = message;
        mLoadData.postValue(JsonUtil.toJson(result));
    }

    @Override
    public void onComplete() {

    }
}
