// Stand-in for wildma's IDCardCamera (com.wildma.idcardcamera.camera.IDCardCamera), which the package
// registry does not serve. A camera is a device: this plain stand-in takes no picture. Written from the
// project's callers.
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.content.Intent;

/** Opens the ID-card camera. The stand-in opens nothing and never returns a picture. */
public class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /** The result code a returned picture comes back with. */
    public static final int RESULT_CODE = 0x11;
    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";

    private IDCardCamera() {
    }

    /**
     * The context is dropped, since openCamera here starts nothing; the library keeps it to open
     * its camera screen.
     */
    public static IDCardCamera create(Context context) {
        return new IDCardCamera();
    }

    /** Would open the camera for the front or back of an ID card; there is no camera here. */
    public void openCamera(int type) {
    }

    /** The path of the picture in a camera result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
