/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.cos.xml.transfer), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.cos.xml.transfer;

/**
 * Transfer settings (defaults only; one plain POST is made per upload).
 */
public class TransferConfig {
    TransferConfig() {
    }

    /**
     * Builds a TransferConfig.
     */
    public static class Builder {
        public TransferConfig build() {
            // Holds no settings; the SDK builder also sets multipart sizes.
            return new TransferConfig();
        }
    }
}
