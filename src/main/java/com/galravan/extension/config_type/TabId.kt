/*
 * Integer ids for the beauty, makeup, style, sticker and body tabs, held as compile-time
 * constants. TabDataDeserializer matches a tab's JSON "id" against them; the sticker and body ids
 * have no branch there and deserialize to null.
 */
package com.galravan.extension.config_type

class TabId {
    companion object {
        /**
         * 一键美颜
         */
        const val oneKeyBeautyTabId = 0

        /**
         * 美颜
         */
        const val beautyTabId = 1

        /**
         * 微调
         */
        const val microTabId = 2

        /**
         * 美妆风格
         */
        const val makeupStyleTabId = 3

        /**
         * 美妆
         */
        const val makeupTabId = 4

        /**
         * 风格
         */
        const val lookupTabId = 5

        /**
         * 贴图
         */
        const val stickerTabId = 6

        /**
         * 美体
         */
        const val bodyBeautyTabId = 7
    }
}
