/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.qcloud.core.common), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.qcloud.core.common;

/**
 * A failure on the client side (bad input, network, credentials).
 */
public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
