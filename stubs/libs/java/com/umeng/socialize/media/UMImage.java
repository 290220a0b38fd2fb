// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: an image to share, a URL or a
// local file path, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String source;
    private UMImage thumb;

    public UMImage(Context context, String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
