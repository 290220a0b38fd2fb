/*
 * Holds a url plus cropId and appId strings for a customer service chat.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;

public class CustomerServiceChatInfo implements Serializable {

    public String url;
    public String cropId;
    public String appId;
}
