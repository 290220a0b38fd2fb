package com.lx.pay.bean;

import java.io.Serializable;

/**
 * What a payment screen receives: Alipay's signed order string, or WeChat's app id with the
 * pay request fields ({@link WXPayBean.ExtraBean}) in evalVal.
 */
public class Receive implements Serializable {
    public String orderInfo;
    public String APPID;
    public Object evalVal;
}
