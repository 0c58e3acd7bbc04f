/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Image element: the sent file, offered as original, thumbnail and large image (all the same file
 * here, since nothing is scaled on a server).
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        String uuid = IMFiles.uuidOf(path);
        int[] wh = IMFiles.imageSize(path);
        int size = (int) IMFiles.sizeOf(path);
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, type + "_" + uuid, path, size, wh[0], wh[1]));
        }
    }

    /** Local path of the image on the sending side. */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /**
     * One size of the image.
     */
    public static class V2TIMImage {
        private final int type;
        private final String uuid;
        private final String source;
        private final int size;
        private final int width;
        private final int height;

        V2TIMImage(int type, String uuid, String source, int size, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.source = source;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** Where the image can be read: the sender's local path, or the URL it was sent with. */
        public String getUrl() {
            return source;
        }

        public void downloadImage(String savePath, V2TIMDownloadCallback callback) {
            IMFiles.download(source, savePath, callback);
        }
    }
}
