/*
 * Callback for resource preparation: reports update status with download URLs and local paths,
 * then signals that resources are ready.
 */
package com.galravan.appbase.listener

interface OnResPrepareListener {
    /**
     * 资源更新回调
     * @param isResRead true 表示资源已存在，无须更新；false表示资源更新失败
     */
    fun onResUpdate(isResRead: Boolean, cosmosDownloadUrl: String, cosmosFilePath: String, modelDownloadUrl: String, modelFilePath: String)

    /**
     * 资源准备完毕
     */
    fun onResReady()
}
