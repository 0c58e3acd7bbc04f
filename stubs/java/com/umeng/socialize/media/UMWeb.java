/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media), written from the project's calls. The SDK is not served.
 * A share goes to the chosen platform's app by a plain ACTION_SEND intent when that app is installed
 * (the Umeng platform keys are not used); nothing is posted to any platform by the stand-in itself.
 */
package com.umeng.socialize.media;

/**
 * A web page to share: URL, title, description and thumbnail.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
