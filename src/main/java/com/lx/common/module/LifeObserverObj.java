/*
 * Observer that passes every ResultObj straight to onSuccess, whatever its status.
 */
package com.lx.common.module;

import androidx.lifecycle.Observer;

/**
 * LifeData 监听回调抽象类
 */
public abstract class LifeObserverObj implements Observer<ResultObj> {

    @Override
    public void onChanged(ResultObj result) {
        onSuccess(result);
    }

    public abstract void onSuccess(ResultObj result);
}
