/*
 * Plain holder for a share poster's image link, title and QR-code link, filled through setters and
 * read back by getters.
 */
package com.mirovia.yi.umsharelib.poster;

public class PosterData {

    private String img; //图片链接
    private String title;  // 标题
    private String qrCodeUrl;  // 二维码链接

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQRCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getQRCodeUrl() {
        // When no QR-code URL was set, callers get the text "null" rather than a null reference.
        String qrCodeUrl = this.qrCodeUrl;
        return qrCodeUrl == null ? "null" : qrCodeUrl;
    }
}
