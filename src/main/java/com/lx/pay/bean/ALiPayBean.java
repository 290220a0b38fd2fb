package com.lx.pay.bean;

import java.io.Serializable;

/** The server's Alipay order: the signed order string handed to Alipay. */
public class ALiPayBean implements Serializable {
    public static class ExtraBean implements Serializable {
        public String payStr;
    }
}
