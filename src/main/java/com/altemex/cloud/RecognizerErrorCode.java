package com.altemex.cloud;

/**
 * 识别异常错误码
 * <ul>
 * <li>负值错误码定义客户端本地错误</li>
 * <li>20000以后为服务器端错误码定义</li>
 */
public class RecognizerErrorCode {

    /**
     * WebSocketAsrClient maps a recorder start failure to -10101, -10102 or -10100, and a socket
     * failure to -10103.
     */
    public static final int ERROR_ASR_MIC_UNKNOW = -10101;
    public static final int ERROR_ASR_MIC_NOT_AUTH = -10102;
    public static final int ERROR_ASR_CONNECT_FAIL = -10103;
    public static final int ERROR_ASR_NOT_INIT = -10100;

    /**
     * 网络异常
     */
    public static final int ERROR_ASR_NET_UNKNOW = 20200;
    /**
     * 请求参数错误
     */
    public static final int ERROR_ASR_PARMATER = 20201;
    /**
     * 没有音频
     */
    public static final int ERROR_ASR_NO_AUDIO = 20202;
    /**
     * 没有足够可用并发路数
     */
    public static final int ERROR_ASR_NOT_ENOUGH_SERVICE = 20203;
    /**
     * 服务内部错误
     */
    public static final int ERROR_ASR_SERVER_INTERNAL = 20204;
    /**
     * 音频长度超过最大限制
     */
    public static final int ERROR_ASR_AUDIO_LENGTH_EXCEED_MAX = 20205;
    /**
     * 接口并发超过限流
     */
    public static final int ERROR_ASR_CONCURRENCY_EXCEED_LIMIT = 20206;
    /**
     * 使用次数用完
     */
    public static final int ERROR_ASR_TIMES_USED_UP = 20207;
    /**
     * appkey 不存在
     */
    public static final int ERROR_ASR_APPKEY_NOT_EXIST = 20208;
    /**
     * ip 不在服务端白名单中
     */
    public static final int ERROR_ASR_IP_NOT_IN_WHITELIST = 20209;


}
