/*
 * Wraps a response body so that reading it reports download progress. The constructor reports the
 * start with the content length. The one forwarding source, made lazily, counts the bytes read,
 * reports progress after each read and reports the finish once end of stream is hit. Caching
 * bufferedSource keeps one running total across all reads.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class DownloadResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final IDownloadListener downloadListener;
    private BufferedSource bufferedSource;

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The source is wrapped only once, so repeated source() calls share one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(final Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                    // When a read hits end of stream it returns -1, which adds nothing to the
                    // total.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (bytesRead != -1) {
                        // The percent is the total bytes times 100 divided by the content length:
                        // 512 of 2048 bytes gives 25.
                        downloadListener.onProgress(totalBytesRead, responseBody.contentLength(),
                                (int) ((totalBytesRead * 100) / responseBody.contentLength()));
                    } else {
                        // Reaching end of stream counts as a finished download, and the listener
                        // gets the total number of bytes.
                        downloadListener.onFinishDownload(totalBytesRead);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                return bytesRead;
            }
        };
    }

    public DownloadResponseBody(ResponseBody responseBody, IDownloadListener downloadListener) {
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
        // The start event fires as soon as the body is wrapped, before any bytes are read.
        downloadListener.onStartDownload(responseBody.contentLength());
    }
}
