/*
 * Stand-in for the Tencent COS upload SDK (com.tencent.qcloud.core.auth), written from the project's calls. The SDK is not
 * served; instead of Tencent Cloud, uploads go to the app's backend (stand-in) as a POST of the file
 * to <chat.base_url>/upload. See com.tencent.cos.xml.transfer.COSXMLUploadTask.
 */
package com.tencent.qcloud.core.auth;

/**
 * Temporary keys with a session token, valid from startTime to expiredTime (seconds).
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
