/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * Video element with its snapshot; the "downloads" copy the sender's local files.
 */
public class V2TIMVideoElem extends V2TIMElem {
    private String videoPath;
    private String videoType;
    private String videoUUID;
    private int videoSize;
    private int duration;
    private String snapshotPath;
    private String snapshotUUID;
    private int snapshotSize;
    private int snapshotWidth;
    private int snapshotHeight;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.videoUUID = IMFiles.uuidOf(videoPath);
        this.videoSize = (int) IMFiles.sizeOf(videoPath);
        this.snapshotUUID = IMFiles.uuidOf(snapshotPath);
        this.snapshotSize = (int) IMFiles.sizeOf(snapshotPath);
        int[] wh = IMFiles.imageSize(snapshotPath);
        this.snapshotWidth = wh[0];
        this.snapshotHeight = wh[1];
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getVideoSize() {
        return videoSize;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        IMFiles.url(videoPath, callback);
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        IMFiles.url(snapshotPath, callback);
    }

    public void downloadVideo(String savePath, V2TIMDownloadCallback callback) {
        IMFiles.download(videoPath, savePath, callback);
    }

    public void downloadSnapshot(String savePath, V2TIMDownloadCallback callback) {
        IMFiles.download(snapshotPath, savePath, callback);
    }
}
