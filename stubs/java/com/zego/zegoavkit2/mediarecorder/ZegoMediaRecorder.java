/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoavkit2.mediarecorder), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoavkit2.mediarecorder;

/**
 * Records a published channel to a file. With no microphone nothing is written; the call succeeds
 * and the file is left as the caller made it.
 */
public class ZegoMediaRecorder {
    private String recordingPath;

    /**
     * enableStatusCallback and interval are ignored here, so no recording status is ever reported,
     * unlike in the SDK.
     */
    public boolean startRecord(ZegoMediaRecordChannelIndex channelIndex, ZegoMediaRecordType type, String storagePath,
                               boolean enableStatusCallback, int interval, ZegoMediaRecordFormat format) {
        recordingPath = storagePath;
        return storagePath != null && !storagePath.isEmpty();
    }

    public void stopRecord(ZegoMediaRecordChannelIndex channelIndex) {
        recordingPath = null;
    }

    /** The file of the recording in progress, or null. */
    public String getRecordingPath() {
        return recordingPath;
    }
}
