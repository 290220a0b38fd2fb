package com.lx.pay.bean;

import java.io.Serializable;

/** The server's WeChat order: the fields of WeChat's pay request. */
public class WXPayBean implements Serializable {
    public static class ExtraBean implements Serializable {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
