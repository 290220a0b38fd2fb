/*
 * Observer that hands each raw string to onSuccess unparsed, null included.
 */
package com.lx.common.module;

import androidx.lifecycle.Observer;

/**
 * LifeData 监听回调抽象类
 */
public abstract class LifeObserverString implements Observer<String> {

    @Override
    public void onChanged(String res) {
        onSuccess(res);
    }

    public abstract void onSuccess(String result);
}
