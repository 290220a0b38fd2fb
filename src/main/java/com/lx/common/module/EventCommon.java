/*
 * Event payload made of an int flag and a string, which the one-argument constructor leaves null.
 */
package com.lx.common.module;

public class EventCommon {
    public int flag;
    public String str;

    public EventCommon(int flag) {
        this.flag = flag;
    }

    public EventCommon(int flag, String str) {
        this.flag = flag;
        this.str = str;
    }
}
