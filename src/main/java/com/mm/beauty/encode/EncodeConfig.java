/*
 * Default video encoding parameters: H.264 at 640x480, 30 frames per second, an I-frame interval
 * of 1 and a bit rate of 5,120,000.
 */
package com.mm.beauty.encode;

import android.media.MediaFormat;

public class EncodeConfig {
    public static class VideoFormat {
        public String mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        public int bitRate = 5 * 1024 * 1000;
        public int frameRate = 30;
        public int iFrameInterval = 1;
        public int width = 640;
        public int height = 480;
    }

    public VideoFormat format = new VideoFormat();
}
