// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a piece of music to share by URL.
package com.umeng.socialize.media;

public class UMusic {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMusic(String url) {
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
