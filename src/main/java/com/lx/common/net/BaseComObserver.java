/*
 * Turns each JSON response string into callbacks. When the status equals ResultCom's success
 * value, onSuccess gets the payload converted to T; otherwise onFail gets the status and message.
 * Some statuses also post sticky EventBus events. Stream errors reach onFail too, and onFinally
 * follows each onNext and onError. Subscriptions join a shared CompositeDisposable, so its owner
 * can cancel them.
 */
package com.lx.common.net;

import com.alibaba.fastjson.JSONObject;
import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.retrofit.exception.ApiException;
import com.lx.common.utils.JsonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseComObserver<T> implements Observer<String> {
    private CompositeDisposable mDisposables;
    private ResultCom mResult = new ResultCom();

    public BaseComObserver(CompositeDisposable disposables) {
        this.mDisposables = disposables;
    }

    public BaseComObserver(CompositeDisposable disposables, ResultCom result) {
        this.mDisposables = disposables;
        this.mResult = result;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onNext(@NonNull String s) {
        try {
            JSONObject json = JSONObject.parseObject(s);
            int status = JsonUtil.getInt(s, mResult.mStatus);
            if (status == mResult.mStatusVule) {
                // A failure inside getTClass, getObject or onSuccess itself lands in the catch
                // below and is reported as onFail(-100).
                onSuccess(mResult.getObject(json, getTClass()));//判断成功
            } else {
                onFail(status,
                        json.containsKey(mResult.mMsg) ? json.getString(mResult.mMsg) : "链接服务器异常");//判断失败
            }
            // Events are posted only after onSuccess or onFail has run, and only if parsing got
            // this far; status 2 is passed on as 401.
            if (status == 2) {
                EventBus.getDefault().postSticky(new EventCommon(401));
            }
            if (status == 18) {
                EventBus.getDefault().postSticky(new EventCommon(18,
                        json.containsKey(mResult.mMsg) ? json.getString(mResult.mMsg) : ""));
            }
            if (status == 19) {
                EventBus.getDefault().postSticky(new EventCommon(19,
                        json.containsKey(mResult.mMsg) ? json.getString(mResult.mMsg) : ""));
            }
        } catch (Exception e) {
            onFail(-100, "解析异常");
        } finally {
            // Runs once for every onNext; onError also calls it.
            onFinally();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // -101 is used for any throwable that is not an ApiException, which supplies its own code
        // and display text.
        int code = -101;
        String message = "链接服务器异常";
        if (e instanceof ApiException) {
            code = ((ApiException) e).getCode();
            message = ((ApiException) e).getDisplayMessage();
        }
        onFail(code, message);
        onFinally();
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(Object response);

    public abstract void onFail(int code, String message);

    public void onFinally() {

    }


    /**
     * 获取实体类的Class对象
     */
    public Class<T> getTClass() {
        // Reads T from the direct generic superclass, so a subclass must be declared as
        // BaseComObserver<Foo> with a concrete class; a raw subclass or a T like List<Foo> throws
        // ClassCastException.
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        return (Class<T>) pt.getActualTypeArguments()[0];
    }
}
