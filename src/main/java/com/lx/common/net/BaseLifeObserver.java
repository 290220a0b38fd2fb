/*
 * Passes each raw response string straight into a MutableLiveData. On a stream error it posts a
 * JSON object built with ResultCom's status and message keys instead, so LiveData observers read
 * successes and failures from one channel.
 */
package com.lx.common.net;

import androidx.lifecycle.MutableLiveData;

import com.lx.common.module.ResultCom;
import com.lx.common.retrofit.exception.ApiException;
import com.lx.common.utils.JsonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLifeObserver<T> implements Observer<String> {
    private CompositeDisposable mDisposables;
    private MutableLiveData<String> mLoadData;
    private ResultCom mResult = new ResultCom();

    public BaseLifeObserver(CompositeDisposable disposables, MutableLiveData<String> loadData) {
        this.mDisposables = disposables;
        this.mLoadData = loadData;
    }

    public BaseLifeObserver(CompositeDisposable disposables, ResultCom result, MutableLiveData<String> loadData) {
        this.mDisposables = disposables;
        this.mResult = result;
        this.mLoadData = loadData;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull String s) {
        // postValue may be called from a background thread; observers get the value on the main
        // thread, and several quick posts can collapse into the last one.
        mLoadData.postValue(s);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // -101 covers any non-ApiException; e.g. an ApiException with code 500 yields a map of the
        // status key to 500 and the message key to its display text.
        int code = -101;
        String message = "链接服务器异常";
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            message = ((ApiException) e).getDisplayMessage();
        }
        Map map = new HashMap();
        map.put(mResult.mStatus, code);
        map.put(mResult.mMsg, message);
        mLoadData.postValue(JsonUtil.toJson(map));
    }

    @Override
    public void onComplete() {

    }

}
