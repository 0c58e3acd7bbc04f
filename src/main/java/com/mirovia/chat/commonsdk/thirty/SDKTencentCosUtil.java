/*
 * Uploads local files to Tencent COS through a lazily created singleton. init stores a region
 * config, which every later upload passes to a new CosXmlService built with the caller's temporary
 * secret ID, key and session token, so init must run first. Each upload makes its own
 * TransferManager and task, and forwards progress, the access URL on success, or an error code and
 * message to the given UploadCallback.
 */
package com.mirovia.chat.commonsdk.thirty;

import android.app.Application;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class SDKTencentCosUtil {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private volatile static SDKTencentCosUtil sdkTencentCosUtil;

    private CosXmlServiceConfig serviceConfig;
    /**
     * 构造函数，无外部实例
     */
    private SDKTencentCosUtil() {
    }

    /**
     * 获取单例
     */
    public static SDKTencentCosUtil getInstance() {
        // The first check skips locking once the instance exists; the second, under the lock,
        // stops two threads from both creating one.
        if (sdkTencentCosUtil == null) {
            synchronized (SDKTencentCosUtil.class) {
                if (sdkTencentCosUtil == null) {
                    sdkTencentCosUtil = new SDKTencentCosUtil();
                }
            }
        }
        return sdkTencentCosUtil;
    }

    public void init(String region) {
        // Replaced on each call, so the last region set applies to uploads started afterwards;
        // HTTPS is always used.
        serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(true)
                .builder();
    }

    public void upload(Application context, String bucket, String uploadCosCloudPath, String filePath, String uploadId, String secretId, String secretKey, String sessionToken, final UploadCallback uploadCallback) {
        // A new service per call binds this upload to the credentials passed in, rather than to
        // any earlier ones.
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, new MyCredentialProvider(secretId, secretKey, sessionToken));
        upload(bucket, uploadCosCloudPath, filePath, cosXmlService, uploadId, uploadCallback);
    }

    private void upload(String bucket,
                        String uploadCosCloudPath,
                        String filePath,
                        CosXmlService cosXmlService,
                        String uploadId, final UploadCallback uploadCallback) {
        // 初始化 TransferConfig，这里使用默认配置，如果需要定制，请参考 SDK 接口文档
        final TransferManager transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, uploadCosCloudPath, filePath, uploadId);
        // Progress values go to the callback unchanged; UploadCallback.onProgress does nothing
        // unless overridden.
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                uploadCallback.onProgress(complete, target);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result is cast to COSXMLUploadTaskResult to read accessUrl, which becomes
                // the single success value.
                uploadCallback.onSuccess(((COSXMLUploadTask.COSXMLUploadTaskResult) result).accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // A client-side error wins over a service error; if both are null, the callback
                // hears nothing.
                if (exception != null) {
                    uploadCallback.onFailure(exception.errorCode, exception.getMessage());
                } else if (serviceException != null) {
                    uploadCallback.onFailure(serviceException.getStatusCode(), serviceException.getErrorMessage());
                }
            }
        });
    }

    /**
     * Inner, not static, so each instance holds a reference to the enclosing singleton; it serves
     * the strings given at construction.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {

        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 临时密钥有效期 300 秒
            long startTime = System.currentTimeMillis() / 1000;
            // Each fetch stamps a 300-second window from now: called at second 1000, credentials
            // run to 1300, though the key and token stay the same.
            long expiredTime = startTime + 300;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }

    /**
     * Success receives the access URL; failure gets either the client errorCode or the service
     * status code with its message.
     */
    public static abstract class UploadCallback {

        protected abstract void onSuccess(String result);

        protected abstract void onFailure(int errorCode, String msg);

        protected void onProgress(long currentSize, long totalSize) {
        }
    }
}
