/*
 * Collects startup settings through a Builder and publishes them as static fields. build() calls
 * the private constructor, which copies every builder value into those statics, so the returned
 * instance carries no state of its own and each build() overwrites the values of the one before.
 * ComConfig.setInitializationConfig then reads these statics.
 */
package com.lx.common;

import android.content.Context;

import java.util.Map;

public final class InitializationConfig {
    public static String appName;
    public static Context mContext;
    public static boolean isHaveProxy;
    public static boolean DEBUG;
    public static String extrasParams;
    /**
     * These "" defaults last only until the first build(); a builder that never calls setUmeng
     * sets them to null.
     */
    public static String UMENG_APPKEY ="";
    public static String UMENG_CHANNEL ="";
    public static String UMENG_MESSAGE_SECRET ="";
    public static Map<String,String> mParamMap, mHeadMap;


    public static Builder builder(Context mContext){
        return new Builder(mContext);
    }

    public static final class Builder{
        private Context mContext;
        private boolean isHaveProxy = false;
        private boolean DEBUG;
        private String appName;
        private Map<String,String> mParamMap, mHeadMap;
        private String UMENG_APPKEY;
        private String UMENG_CHANNEL;
        private String UMENG_MESSAGE_SECRET;
        private String extrasParams;
        private Builder(Context mContext){
            // Stores the application context rather than the caller's, so a passed-in Activity is
            // not what the statics keep; a null argument throws NullPointerException here.
            this.mContext = mContext.getApplicationContext();
        }

        public Builder setmParamMap(Map<String, String> mParamMap) {
            this.mParamMap = mParamMap;
            return this;
        }

        public Builder setmHeadMap(Map<String, String> mHeadMap) {
            this.mHeadMap = mHeadMap;
            return this;
        }

        public Builder setDEBUG(boolean debug) {
            this.DEBUG = debug;
            return this;
        }

        public Builder setHaveProxy(boolean haveProxy){
            this.isHaveProxy = haveProxy;
            return this;
        }

        public Builder setAppName(String appName){
            this.appName = appName;
            return this;
        }

        public Builder setExtrasParams(String extrasParams){
            this.extrasParams = extrasParams;
            return this;
        }

        /**
         * ComConfig configures Umeng only when all three values are non-empty.
         */
        public Builder setUmeng(String UMENG_APPKEY, String UMENG_CHANNEL, String UMENG_MESSAGE_SECRET){
            this.UMENG_APPKEY = UMENG_APPKEY;
            this.UMENG_CHANNEL = UMENG_CHANNEL;
            this.UMENG_MESSAGE_SECRET = UMENG_MESSAGE_SECRET;
            return this;
        }

        public InitializationConfig build(){
            return new InitializationConfig(this);
        }

    }

    private InitializationConfig(Builder builder) {
        // Although written with this, each target field is static, so the values become global.
        this.DEBUG = builder.DEBUG;
        this.isHaveProxy = builder.isHaveProxy;
        this.mContext = builder.mContext;
        this.appName = builder.appName;
        this.extrasParams = builder.extrasParams;
        this.mHeadMap = builder.mHeadMap;
        this.mParamMap = builder.mParamMap;
        this.UMENG_APPKEY = builder.UMENG_APPKEY;
        this.UMENG_CHANNEL = builder.UMENG_CHANNEL;
        this.UMENG_MESSAGE_SECRET = builder.UMENG_MESSAGE_SECRET;
    }
}
