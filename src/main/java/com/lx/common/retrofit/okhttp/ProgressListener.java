package com.lx.common.retrofit.okhttp;

/**
 * Receives a transfer's byte counts together with a completion flag.
 */
public interface ProgressListener {
    /**
     * 进度监听接口
     *
     * @param currentByte 当前字节
     * @param totalByte   所有字节
     * @param done        是否完成
     */
    void onProgress(long currentByte, long totalByte, boolean done);
}
