/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.cos.xml.model), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.cos.xml.model;

/**
 * Result of a request: HTTP status and, for uploads, where the object can be read.
 */
public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    /** URL of the stored object. */
    public String accessUrl;
}
