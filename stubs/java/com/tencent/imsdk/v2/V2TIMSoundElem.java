/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * Voice element; the "download" copies the sender's local file.
 */
public class V2TIMSoundElem extends V2TIMElem {
    private String path;
    private String uuid;
    private int dataSize;
    private int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.uuid = IMFiles.uuidOf(path);
        this.dataSize = (int) IMFiles.sizeOf(path);
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return dataSize;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        IMFiles.url(path, callback);
    }

    public void downloadSound(String savePath, V2TIMDownloadCallback callback) {
        IMFiles.download(path, savePath, callback);
    }
}
