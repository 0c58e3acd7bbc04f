/*
 * Callbacks for a download's start, progress in percent, finish with a byte count, and failure.
 */
package com.mirovia.chat.expose.wdget.popup.version;

public interface IDownloadListener {
    void onStartDownload(long length);

    void onProgress(long readLength, long contentLength, int progress);

    void onFinishDownload(long par);

    void onFail(String errorInfo);
}
