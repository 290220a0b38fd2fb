/*
 * Response holder read by LifeObserver, where status selects the branch and data or msg is the
 * payload.
 */
package com.lx.common.module;

public class Result<T> {
    public int status;//   1成功   0失败
    public T data;
    public String msg;
    public String errorcode;

    public Result() {
    }

    public Result(int status) {
        this.status = status;
    }
}
