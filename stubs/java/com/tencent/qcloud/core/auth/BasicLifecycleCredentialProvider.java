/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.qcloud.core.auth), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Keeps the keys from fetchNewCredentials and fetches new ones when they are no longer valid.
 */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
            if (credentials == null) {
                throw new QCloudClientException("no credentials");
            }
        }
        return credentials;
    }
}
