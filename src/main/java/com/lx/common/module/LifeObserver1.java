/*
 * Observer for JSON strings whose status field is 0 on success. In that case the data field is
 * converted into the subclass's type argument and passed to onSuccess. Otherwise the message field
 * goes to onFail.
 */
package com.lx.common.module;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lx.common.utils.JsonUtil;

import java.lang.reflect.ParameterizedType;

public abstract class LifeObserver1<T> implements Observer<String> {

    @Override
    public void onChanged(String res) {
        try {
            int status = JsonUtil.getInt(res,"status");
            if (status == 0) {
                String data = JsonUtil.getString(res,"data");
                onSuccess(JsonUtil.toBean(data,getTClass()));
            } else {
                onFail(JsonUtil.getString(res,"message"));
            }
        }catch (Exception e){
            Log.e("链接服务器异常", e.getMessage());
            onFail("链接服务器异常");
        }
    }

    public Class<T> getTClass() {
        // Works only for a subclass declared with a concrete type argument, such as new
        // LifeObserver1<String>(){...}. Otherwise the cast throws, and onChanged catches that and
        // reports the server error message.
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return tClass;
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String msg);
}
