/*
 * Process-wide registry of MutableLiveData keyed by string, used as an event bus. getInstance
 * lazily creates one shared instance. getLiveData creates a channel on first request and returns
 * that same object afterwards. removeLiveData drops a channel, so the next request for that key
 * gets a fresh one.
 */
package com.lx.common.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class ComLiveDataBus {

    /**
     * Values are stored untyped and cast in getLiveData, so all users of a key must agree on its
     * type or a ClassCastException surfaces when the value is read.
     */
    private final HashMap<String, MutableLiveData<?>> liveDataMap;
    private static ComLiveDataBus sInstance;

    /**
     * 私有构造方法
     */
    private ComLiveDataBus() {
        liveDataMap = new HashMap<>();
    }


    /**
     * 获取事件总线实例
     *
     * @return 事件总线实例对象
     */
    public static ComLiveDataBus getInstance() {
        if (sInstance == null) {
            synchronized (ComLiveDataBus.class) {
                if (sInstance == null) {
                    sInstance = new ComLiveDataBus();
                }
            }
        }
        return sInstance;
    }


    /**
     * 获取LiveData
     *
     * @param key key
     * @param <T> 实体对象类型
     * @return 响应LiveData
     */
    public <T> MutableLiveData<T> getLiveData(String key) {
        // The first call for a key creates an empty channel, and later calls return that same
        // instance.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<T>());
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

    /**
     * 移除LiveData
     *
     * @param key key
     */
    public void removeLiveData(String key) {
        if (liveDataMap.containsKey(key)) {
            liveDataMap.remove(key);
        }
    }

}
