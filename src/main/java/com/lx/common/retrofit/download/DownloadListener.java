package com.lx.common.retrofit.download;

/**
 * Progress of a file download: start, percent done, the saved file's path, or an error text.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onError(String msg);
}
