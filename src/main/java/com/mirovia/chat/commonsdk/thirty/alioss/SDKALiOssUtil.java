/*
 * Uploads files to Alibaba OSS through a lazily created singleton. One of the initOssClient
 * overloads must run before asyncUpload, since both create the oss client the upload uses: one
 * fetches credentials from the app's STS endpoint, the other takes fixed STS values. asyncUpload
 * starts a put request, reports progress, and hands the callback either host/objectName or an
 * error, while keeping the task so cancelAsyncUpload can stop it.
 */
package com.mirovia.chat.commonsdk.thirty.alioss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mirovia.chat.commonsdk.core.ConfigConstants;

public class SDKALiOssUtil {

    private String endpoint = "https://oss-cn-guangzhou.aliyuncs.com";
    private String stsServer = ConfigConstants.BASE_URL + "/upload/secret-ali";
    private OSS oss;
    /**
     * Holds only the latest upload; a second asyncUpload replaces it, so cancel then reaches only
     * the newer one.
     */
    private OSSAsyncTask<PutObjectResult> ossAsyncTask;

    /**
     * volatile so the double-checked locking below never publishes a half-built instance.
     */
    private volatile static SDKALiOssUtil sdkaLiOssUtil;

    /**
     * 构造函数，无外部实例
     */
    private SDKALiOssUtil() {
    }

    /**
     * 获取单例
     */
    public static SDKALiOssUtil getInstance() {
        if (sdkaLiOssUtil == null) {
            synchronized (SDKALiOssUtil.class) {
                if (sdkaLiOssUtil == null) {
                    sdkaLiOssUtil = new SDKALiOssUtil();
                }
            }
        }
        return sdkaLiOssUtil;
    }

    /**
     * The provider built here asks stsServer, the backend's upload secret path, for credentials
     * instead of holding keys locally.
     */
    public void initOssClient(Context context) {
        //以下载安全sts方式为例
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new OSSClient(context, endpoint, credentialProvider);
    }

    /**
     * Uses the three values as given; a later call replaces oss with a client built from new ones.
     */
    public void initOssClient(Context context, String accessKeyId, String secretKeyId, String securityToken) {
        //以STS临时凭证方式初始化
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        oss = new OSSClient(context, endpoint, credentialProvider);
    }

    /**
     * 异步上传
     * @param host bucket endpoint ， bucket外网域名
     * @param buckName bucket name
     * @param objectName 上传后的对象名字，
     * @param uploadFilePath 从文件路径中获取，
     * @param callback 返回host+"/"+objectName
     */
    public void asyncUpload(String host, String buckName, String objectName, String uploadFilePath, OSSUploadCallback callback) {
        PutObjectRequest put = new PutObjectRequest(buckName, objectName, uploadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // A null callback is allowed; progress, success and failure are then dropped.
            if (callback != null) {
                callback.onProgress(currentSize, totalSize);
            }
        });

        ossAsyncTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    // The reported URL is built locally, not read from the result: host "h" and
                    // object "report/a.jpg" give "h/report/a.jpg".
                    callback.onSuccess(host + "/" + objectName);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    // Local errors such as network faults carry no status code, so -1 is sent as
                    // the code.
                    if (callback != null) {
                        callback.onFailure(-1, clientExcepion.getMessage());
                    }
                }
                // Checked separately, not as else, so if both exceptions are present the callback
                // gets onFailure twice.
                if (serviceException != null) {
                    if (callback != null) {
                        callback.onFailure(serviceException.getStatusCode(), serviceException.getMessage());
                    }
                }
            }
        });
    }

    public void cancelAsyncUpload() {
        // Cancels only a task that is still running; with no upload yet started it does nothing.
        if (ossAsyncTask != null && !ossAsyncTask.isCanceled() && !ossAsyncTask.isCompleted()) {
            ossAsyncTask.cancel();
        }
    }

    /**
     * onProgress is optional and empty by default; subclasses must give success and failure
     * handlers.
     */
    public static abstract class OSSUploadCallback {

        protected abstract void onSuccess(String result);

        protected abstract void onFailure(int code, String msg);

        protected void onProgress(long currentSize, long totalSize) {
        }
    }
}
