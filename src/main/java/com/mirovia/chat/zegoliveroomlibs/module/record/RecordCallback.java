package com.mirovia.chat.zegoliveroomlibs.module.record;

/**
 * Receives a recording's file path and duration, or a RecordError code.
 */
public interface RecordCallback {
    void onCompletion(String filePath, int duration);
    void onError(@RecordError int error);
}
