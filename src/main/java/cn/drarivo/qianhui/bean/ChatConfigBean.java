/*
 * Holds a chat setup: its name, model code, system message, welcome text and function names, plus
 * a nested expiring key.
 */
package cn.drarivo.qianhui.bean;

import java.io.Serializable;
import java.util.List;

public class ChatConfigBean implements Serializable {

    public ApiKey apiKey;
    public String chatName;
    public String modelCode;
    public String systemMessage;
    public String welcomeText;
    public List<String> functions;

    /**
     * Groups a key string with its expiry time as one nested object. It is not Serializable,
     * unlike its enclosing class.
     */
    public static class ApiKey {

        public long expireTime;
        public String key;
    }
}
