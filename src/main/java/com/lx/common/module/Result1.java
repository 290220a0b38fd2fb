/*
 * Plain response holder with public fields, adding total and ts to status, message and data.
 */
package com.lx.common.module;

public class Result1<T> {

    public String errorcode;
    public int total;
    public T data;
    public String ts;
    public String message;
    public int status;
}
