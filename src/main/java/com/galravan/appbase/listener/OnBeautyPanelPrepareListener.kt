/*
 * Callback for beauty panel preparation: reports resource status with download URLs and local
 * paths, then delivers the panel Fragment, which may be null.
 */
package com.galravan.appbase.listener

import androidx.fragment.app.Fragment

interface OnBeautyPanelPrepareListener {
    /**
     * 资源更新回调
     * @param isResRead true 表示资源已存在，无须更新；false表示资源更新失败
     */
    fun onResUpdate(isResRead: Boolean, cosmosDownloadUrl: String, cosmosFilePath: String, modelDownloadUrl: String, modelFilePath: String)

    /**
     * 美颜面板准备完毕，回调返回面板Fragment
     */
    fun onBeautyPanelReady(fragment: Fragment?)
}
