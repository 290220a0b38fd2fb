/*
 * Generic observer that forwards every emitted value, unchanged, to onSuccess.
 */
package com.lx.common.module;

import androidx.lifecycle.Observer;

/**
 * LifeData 监听回调抽象类
 */
public abstract class LifeObserverT<T> implements Observer<T> {

    @Override
    public void onChanged(T res) {
        onSuccess(res);
    }

    public abstract void onSuccess(T result);
}
