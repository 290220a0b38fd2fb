/*
 * Holds the JSON key names and the success code that LifeComObserver uses to read a response. It
 * also turns the data value into an object, a list or a string. Any key the constructors are not
 * given defaults to code, data or message, and the success value defaults to 200.
 */
package com.lx.common.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 描述：解析回来的对象
 */
public class ResultCom {
    public String mStatus;
    public String mData;
    public String mMsg;
    public int mStatusVule;

    public ResultCom() {
        mStatus="code";
        mData="data";
        mMsg="message";
        mStatusVule=200;   //默认状态：200代表 成功
    }

    public ResultCom(String mStatus) {
        this.mStatus = mStatus;
        mData="data";
        mMsg="message";
        mStatusVule=200;    //默认状态：200代表 成功
    }

    public ResultCom(String mStatus, String mMsg) {
        this.mStatus = mStatus;
        mData="data";
        this.mMsg = mMsg;
        mStatusVule=200;    //默认状态：200代表 成功
    }

    public ResultCom(String mStatus, String mData, String mMsg) {
        this.mStatus = mStatus;
        this.mData = mData;
        this.mMsg = mMsg;
        mStatusVule=200;    //默认状态：200代表 成功
    }

    public ResultCom(String mStatus, String mData, String mMsg, int mStatusVule) {
        this.mStatus = mStatus;
        this.mData = mData;
        this.mMsg = mMsg;
        this.mStatusVule = mStatusVule;
    }

    /**
     * Chooses the parse by the first character: data {"id":1} gives a mydata instance, data
     * [{"id":1}] gives a List of mydata, and data 5 stays the string "5". Text with a leading
     * space also falls through to the string case.
     */
    public Object getObject(JSONObject jsonObj, Class mydata) throws Exception {
        if(!jsonObj.containsKey(this.mData)) return "";
        String data = jsonObj.getString(this.mData);
        // A JSON null or empty data value also yields "".
        if (data == null || data.isEmpty()) return "";
        String first = data.substring(0, 1);
        if ("{".equals(first)) {
            return JSON.parseObject(data, mydata);
        } else if ("[".equals(first)){
            return JSON.parseArray(data, mydata);
        }else{
            return data;
        }
    }
}
