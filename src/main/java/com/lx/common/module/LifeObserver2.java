/*
 * Observer that converts the whole JSON string into the subclass's type argument and passes it to
 * onSuccess. Any exception during the type lookup or the conversion is logged and reported through
 * onFail with a fixed message.
 */
package com.lx.common.module;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lx.common.utils.JsonUtil;

import java.lang.reflect.ParameterizedType;

/**
 * LifeData 解析监听回调抽象类
 * 功能 自定义解析 返回对象
 */
public abstract class LifeObserver2<T> implements Observer<String>  {

    @Override
    public void onChanged(String res) {
        try {
            onSuccess(JsonUtil.toBean(res,getTClass()));
        }catch (Exception e){
            Log.e("链接服务器异常", e.getMessage());
            onFail("链接服务器异常");
        }
    }

    public Class<T> getTClass() {
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return tClass;
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String msg);
}
