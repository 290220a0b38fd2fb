/*
 * Outcome wrapper where status 0 means success carrying data and 1 means failure carrying msg. The
 * static ok and fail factories fill the matching fields and leave the others at their defaults.
 */
package com.lx.common.module;

/**
 * 功能 自定义解析 返回对象
 */
public class ResultObj{
    public int status;   //状态 0成功 1失败
    public Object data;  //返回数据
    public String msg;
    public ResultObj(){
    }
    public ResultObj(int status){
        this.status=status;
    }
    public ResultObj(int status,Object data,String msg){
        this.status = status;
        this.data = data;
        this.msg = msg;
    }

    /**
     * 成功
     */
    public static ResultObj ok(){
        // Success whose data is an empty string, not null.
        return ok("");
    }

    /**
     * 成功
     */
    public static ResultObj ok(Object data){
        ResultObj ret=new ResultObj();
        ret.status=0;
        ret.data=data;
        return ret;
    }

    /**
     * 失败
     */
    public static ResultObj fail(String msg){
        ResultObj ret=new ResultObj();
        ret.status=1;
        ret.msg=msg;
        return ret;
    }
}
