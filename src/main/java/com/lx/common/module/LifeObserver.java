/*
 * Observer that routes a Result by status: 1 goes to onSuccess with data, 0 goes to onFail with
 * msg, and any other value calls neither. finished runs after every case.
 */
package com.lx.common.module;

import androidx.lifecycle.Observer;

/**
 * LifeData 解析监听回调抽象类
 */
public abstract class LifeObserver<T> implements Observer<Result<T>> {
    @Override
    public void onChanged(Result<T> result) {
        switch (result.status) {
            case 1://请求成功
                onSuccess(result.data);
                break;
            case 0://请求失败
                onFail(result.msg);
                break;
        }
        finished();
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String msg);

    public void finished() {
    }


}
