/*
 * Receives the beauty panel Fragment once it is ready, and later resource updates carrying paths
 * and a PNG address.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

import androidx.fragment.app.Fragment;

public interface RoomBeautyPanelPrepareCallback {
    void onReady(Fragment panelFragment);

    void onResUpdate(boolean isTarget0, String srcPath, String targetPath, String pngUrl, String targetUri);
}
