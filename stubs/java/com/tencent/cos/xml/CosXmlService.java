/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.cos.xml), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * The storage service: its settings and key provider. Uploads are made through TransferManager.
 */
public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public Context getContext() {
        return context;
    }

    /** May be null (the app builds the service before any region is set). */
    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
