/*
 * Stream events for a room: batches of streams added or removed, plus play and publish state
 * changes keyed by stream id.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;

import java.util.List;

public interface RoomStreamCallback {
    //流状态更新
    void onStreamUpdated(boolean isAdd, final List<RoomStreamInfo> streamList);

    //拉流状态更新
    void onPlayStateUpdate(int state, String streamId);

    //推流状态更新
    void onPublishStateUpdate(int state, String streamId);
}
