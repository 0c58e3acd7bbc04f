/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.qcloud.core.auth), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.qcloud.core.auth;

/**
 * Keys valid for a time window.
 */
public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** Whether the keys are valid now. */
    boolean isValid();
}
