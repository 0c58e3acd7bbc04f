/*
 * Read-only data holder for one GIF entry and its nested thumbnail; with no setters or constructor
 * arguments, its fields keep their Java defaults (null strings, 0 sizes) unless something writes
 * them by reflection.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif;

/**
 * One GIF of the GIF search service: its id and its thumbnail (GIF and WebP address, size).
 */
public class GifBean {

    private String id;
    private ThumbBean thumb;

    public String getId() {
        return id;
    }

    public ThumbBean getThumb() {
        return thumb;
    }

    /**
     * The GIF's small version.
     */
    public static class ThumbBean {
        private String gif;
        private String webp;
        /**
         * Thumbnail size in two plain ints; both stay 0 when the entry carried none.
         */
        private int w;
        private int h;

        public String getGif() {
            return gif;
        }

        public String getWebp() {
            return webp;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
