/*
 * Collects the SDK's constants as companion fields of nested interfaces: short model identifier
 * strings, image rotation angles in degrees, and the client error codes that CosmosBeautySDK's
 * licence check returns inside AuthResult.
 */
package com.galravan.beauty

class Constants {

    /**
     * These identifiers are plain vals rather than const, so callers read them through companion
     * getters instead of having them inlined at compile time.
     */
    interface Model {
        companion object {
            val MMCV_OD_MODEL = "od"
            val MMCV_FACERIG_MODEL = "facerig"
            val MMCV_SG_MODEL = "sg"
            val MMCV_FA_MODEL = "fa"

            val MMCV_BODY_MODEL = "body"

            val MMCV_FD_MODEL_222_BIG = "fd_big"
            /**
             * Unlike the other entries this one is a var, so any code can reassign it at runtime
             * and later readers see the new value.
             */
            var MMCV_FD_MODEL_222_SMALL = "fd_small"
        }
    }

    /**
     * 读图时使用 图像旋转角参考方向
     */
    interface RotationDegree {
        companion object {
            const val Degree0 = 0
            const val Degree90 = 90
            const val Degree180 = 180
            const val Degree270 = 270
        }
    }


    /**
     * Success is 0 and every failure is negative, running from -1001 through -1013 in sequence,
     * with UnknownError set apart at -2000; checkLicense compares against these by value.
     */
    interface ClientErrorCode {
        companion object {
            //授权成功

            const val Success = 0
            const val UnknownError = -2000

            //cv文件下载失败
            const val CVDownloadError = -1001

            //授权失败
            const val AuthError = -1002

            //授权文件解析失败
            const val AuthDecodeError = -1003

            //销毁线程失败
            const val DestroyThreadError = -1004

            //渲染失败
            const val RenderError = -1005

            //无網絡，緩存中無授權信息
            const val NoNetError = -1006

            //授权過期
            const val Expired = -1007

            //没有美颜权限
            const val NoBeautyAuth = -1008

            //等级与包名不匹配
            const val LevelNotMatch = -1009

            //包名不匹配
            const val PackageNotMatch = -1010

            //licence不合法
            const val LicenceInvalid = -1011

            //加载so失败
            const val SoLoadError = -1012

            //licence revert
            const val LicenceRevert = -1013
        }
    }
}
