/*
 * Six distinct int codes, 23001 through 23006, kept in one block so that no two events share a
 * value. They fit EventCommon's int flag.
 */
package com.lx.common.module;

/**
 * 设备检查相关事件标志
 */
public class EventFlags {

    public final static int FLAG_DEVICE_CHECK_RESULT_FALSE = 23001;
    public final static int FLAG_DEVICE_CHECK_CLOSE_ACTIVITY = 23002;
    public final static int FLAG_DEVICE_CHECK_RESULT_TRUE = 23003;
    public final static int FLAG_DEVICE_CHECK_START_HEART = 23004;
    public final static int FLAG_DEVICE_CHECK_STOP_HEART = 23005;
    public final static int FLAG_DEVICE_CHECK_RESULT_FAIL = 23006;
}
