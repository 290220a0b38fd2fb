/*
 * Observer that parses each JSON string itself, using the key names and success code held in a
 * ResultCom. It calls onSuccess with the decoded data or onFail with a status and message. The
 * subclass's type argument, read by reflection, decides what the data value is parsed into.
 */
package com.lx.common.module;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;

/**
 * LifeData 解析监听回调抽象类
 * 功能 自定义解析 返回对象
 */
public abstract class LifeComObserver<T> implements Observer<String>  {
    private ResultCom mResult;

    public LifeComObserver(){
        mResult = new ResultCom();
    }
    public LifeComObserver(ResultCom mResult){
        this.mResult = mResult;     //赋值
    }

    @Override
    public void onChanged(String res) {
        Object data;
        try {
            JSONObject jsonObj = JSONObject.parseObject(res);
            // A missing status key gives null. The comparison below unboxes it, which throws, and
            // the catch turns that into onFail(-100).
            Integer status = jsonObj.getInteger(mResult.mStatus);
            if (status==mResult.mStatusVule) {
                data = mResult.getObject(jsonObj,getTClass());
            } else {
                onFail(status, jsonObj.getString(mResult.mMsg));
                return;
            }
        }catch (Exception e){
            onFail(-100, "解析异常");
            return;
        }
        onSuccess(data);
    }

    public Class<T> getTClass() {
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return tClass;
    }

    public abstract void onSuccess(Object data);

    public abstract void onFail(int status ,String msg);
}
