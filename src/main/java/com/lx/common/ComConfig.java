/*
 * Holds app-wide settings in static fields: debug and proxy flags, app name, extra parameters, and
 * shared HTTP header and parameter maps. setInitializationConfig copies values out of
 * InitializationConfig's static fields, which its build() fills, into these fields, and passes the
 * context on to Util and the debug flag on to LogUtils. The header and parameter maps are merged
 * rather than replaced, and can later be edited by key or cleared; setToken adds an auth header to
 * the same header map. The Umeng SDK is configured last, and only when all three of its keys are
 * set.
 */
package com.lx.common;

import android.content.Context;
import android.text.TextUtils;

import com.lx.common.utils.LogUtils;
import com.lx.common.utils.SharedPreferencesHelper;
import com.lx.common.utils.Util;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class ComConfig {

    /**
     * Both maps stay null until a setter or setToken first creates them, so readers must handle
     * null.
     */
    public static Map<String,String> mParamMap, mHeadMap;

    public static Class WelComClass;
    /** 全局app名字默认值 */
    public static String APP_NAME = "";
    /** 全局程序版本号默认值 */
    public static String innerVersion = "1";
    /** 全局额外参数 */
    public static String extrasParams = "";
    /** 全局是否调试开发模式默认值 */
    public static boolean DEBUG = false;
    /** 全局是否使用代理模式 */
    public static boolean isHaveProxy = false;
    public static String userId = "";
    public static int pageSize = 10;

    /** 全局初始化全局配置  **/
    public static void setInitializationConfig(InitializationConfig config){
        // Debug is set first so that isDEBUG() already returns the new value when setUMConfig
        // turns SDK logging on or off below.
        setDebug(DEBUG =  InitializationConfig.DEBUG);
        setProxy(isHaveProxy = InitializationConfig.isHaveProxy);
        setContext(InitializationConfig.mContext);
        setAppName(InitializationConfig.appName);
        setHttpHead(InitializationConfig.mHeadMap);
        setExtrasParams(InitializationConfig.extrasParams);
        setHttpParam(InitializationConfig.mParamMap);
        // The argument is not read; every value comes from InitializationConfig's statics.
        // TextUtils.isEmpty treats null as empty, so a builder that never called setUmeng skips
        // this step.
        if (!TextUtils.isEmpty(InitializationConfig.UMENG_APPKEY)&&
                !TextUtils.isEmpty(InitializationConfig.UMENG_CHANNEL)&&
                !TextUtils.isEmpty(InitializationConfig.UMENG_MESSAGE_SECRET)){
            setUMConfig(InitializationConfig.mContext,InitializationConfig.UMENG_APPKEY,InitializationConfig.UMENG_CHANNEL,InitializationConfig.UMENG_MESSAGE_SECRET);
        }
    }

    /** 设置全局额外参数  **/
    private static void setExtrasParams(String extrasParams) {
        ComConfig.extrasParams = extrasParams;
    }

    /** 全局友盟参数配置  **/
    public static void setUMConfig(Context mContext, String UMENG_APPKEY, String UMENG_CHANNEL, String UMENG_MESSAGE_SECRET){
        // preInit runs on every call; the full init follows only when the "uminit" entry in the
        // "lx" preferences holds "1", and otherwise the SDK stays pre-initialized.
        SharedPreferencesHelper sharedPreferencesHelper=new SharedPreferencesHelper(mContext,"lx");
        UMConfigure.setLogEnabled(isDEBUG());
        UMConfigure.preInit(mContext,UMENG_APPKEY,UMENG_CHANNEL);
        if  (sharedPreferencesHelper.getSharedPreference("uminit","").equals("1")){
            UMConfigure.init(mContext, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        }else {
            UMConfigure.preInit(mContext,UMENG_APPKEY,UMENG_CHANNEL);
        }
    }
    /** 类名  **/
    public static void setWelComClass(Class WelComClass) {
        ComConfig.WelComClass = WelComClass;
    }

    /** 初始化APP名字  **/
    public static void setAppName(String APP_NAME) {
        ComConfig.APP_NAME = APP_NAME;
    }

    /** 初始化Application获取全局context  **/
    public static void setContext(Context mContext) {
        Util.init(mContext);
    }

    /** 配置全局http头  **/
    public static void setHttpHead(Map<String,String> mHeadMap) {
        if (mHeadMap == null){return;}
        // Entries are merged into the existing map in place; for example, existing {a=1} plus
        // input {b=2} gives {a=1, b=2, innerVersion=1}.
        Map<String,String> headMap = ComConfig.mHeadMap;
        if (headMap == null){ headMap = new HashMap<>();}
        for (Map.Entry<String, String> entry : mHeadMap.entrySet()) {
            headMap.put(entry.getKey(),entry.getValue());
        }
        // This is put after the loop, so a caller's own "innerVersion" key is overwritten by the
        // current field value.
        headMap.put("innerVersion",innerVersion);
        ComConfig.setmHeadMap(headMap);
    }

    /** 配置全局http参数  **/
    public static void setHttpParam(Map<String,String> mParamMap) {
        // A null map returns early and leaves any earlier parameters untouched.
        if (mParamMap == null){return;}
        Map<String,String> paramMap = ComConfig.mParamMap;
        if (paramMap == null){ paramMap = new HashMap<>();}
        for (Map.Entry<String, String> entry : mParamMap.entrySet()) {
            paramMap.put(entry.getKey(),entry.getValue());
        }
        ComConfig.setmParamMap(paramMap);
    }

    /** 释放http头  **/
    public static void clearHttpHead() {
        if (mHeadMap == null){return;}
        mHeadMap.clear();
    }

    public static void clearHttpHead(String key) {
        if (mHeadMap == null)return;
        mHeadMap.remove(key);
    }

    /** 释放http参数  **/
    public static void clearHttpParam() {
        if (mParamMap == null)return;
        mParamMap.clear();
    }

    public static void clearHttpParam(String key) {
        if (mParamMap == null)return;
        mParamMap.remove(key);
    }

    public static void setmParamMap(Map<String, String> mParamMap) {
        ComConfig.mParamMap = mParamMap;
    }

    public static void setmHeadMap(Map<String, String> mHeadMap) {
        ComConfig.mHeadMap = mHeadMap;
    }

    public static void setDebug(boolean debug) {
        ComConfig.DEBUG = debug;
        LogUtils.setDeBug(debug);
    }

    public static void setProxy(boolean isHaveProxy){
        ComConfig.isHaveProxy = isHaveProxy;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }


    /** 全局配置Token  **/
    public static void setToken(String token) {
        Map<String,String> headMap = ComConfig.mHeadMap;
        if (headMap == null){ headMap = new HashMap<>();}
        // This replaces any earlier token value, since a map keeps one value per key.
        headMap.put("jwttoken",token);
        ComConfig.setmHeadMap(headMap);
    }
}
