/*
 * Supplies model files to a face-rig handler by reading each one whole from one of three fixed
 * paths. Only the three load callbacks do work, each through readFileBytes. The other callbacks do
 * nothing, and the assemble callback returns an empty array.
 */
package com.mm.beauty.engine

import com.galravan.baseutil.log.MDLog
import com.dorviria.mcamera.util.FaceRigHandler
import java.io.File
import java.io.FileInputStream

class FaceRigModelLoader(
    private val faceRigPath: String,
    private val fdModelPath: String,
    private val faModelPath: String,
) : FaceRigHandler {

    // Returns whatever was allocated before a read error, or null if nothing could be read
    private fun readFileBytes(file: File?): ByteArray? {
        if (file == null || !file.exists()) {
            return null
        }

        var stream: FileInputStream? = null
        var data: ByteArray? = null
        try {
            stream = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call.
            data = ByteArray(stream.available())
            stream.read(data)
        } catch (error: Throwable) {
            MDLog.printErrStackTrace("beauty-render", error)
        } finally {
            try {
                stream?.close()
            } catch (_: Exception) {
            }
        }
        return data
    }

    override fun onStartFaceRigModel() {
    }

    override fun onStopFaceRigModel() {
    }

    override fun onFaceDetect(faceCount: Int) {
    }

    override fun onFaceRigStatusChanged(successful: Boolean, faceRig: FaceRigHandler.FaceRigAnim) {
    }

    override fun onSaveFadeRigFeature(data: ByteArray) {
    }

    override fun onAssembleFaceRigFeature(): ByteArray {
        return byteArrayOf()
    }

    override fun onLoadFaModel(): ByteArray {
        // The !! means that a missing file, or any other null from readFileBytes, makes this throw
        // NullPointerException instead of returning.
        return readFileBytes(File(faModelPath))!!
    }

    override fun onLoadFaceRigModel(): ByteArray {
        return readFileBytes(File(faceRigPath))!!
    }

    override fun onLoadFdModel(): ByteArray {
        return readFileBytes(File(fdModelPath))!!
    }
}
