/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * File element; the "download" copies the sender's local file.
 */
public class V2TIMFileElem extends V2TIMElem {
    private String path;
    private String fileName;
    private String uuid;
    private int fileSize;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.uuid = IMFiles.uuidOf(path);
        this.fileSize = (int) IMFiles.sizeOf(path);
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        IMFiles.url(path, callback);
    }

    public void downloadFile(String savePath, V2TIMDownloadCallback callback) {
        IMFiles.download(path, savePath, callback);
    }
}
