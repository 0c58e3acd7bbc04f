/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.cos.xml.exception), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * A client-side upload failure (no file, no backend address, network error) with its code.
 */
public class CosXmlClientException extends QCloudClientException {
    /** Bad input (missing file or address). */
    public static final int INVALID_ARGUMENT = 10000;
    /** The request could not be made or read. */
    public static final int IO_ERROR = 10001;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
