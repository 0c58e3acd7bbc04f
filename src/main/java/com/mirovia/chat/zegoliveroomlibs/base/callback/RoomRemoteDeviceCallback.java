/*
 * Per-user updates from remote participants: mic, camera and speaker on/off states and a float
 * sound level.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

public interface RoomRemoteDeviceCallback {
    void onRemoteMicStatusUpdate(String userId, boolean isOpen);

    void onRemoteCameraStatusUpdate(String userId, boolean isOpen);

    void onRemoteSpeakerStatusUpdate(String userId, boolean isOpen);

    void onSoundLevelUpdate(String userId, float soundLevel);
}
