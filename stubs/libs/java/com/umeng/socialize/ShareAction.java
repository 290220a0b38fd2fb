// Stand-in for Umeng share (com.umeng.socialize), an outside sharing service that no registry serves. It hands
// the text and media to the WeChat app with an ACTION_SEND intent when WeChat is installed, and otherwise
// reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.io.File;

public class ShareAction {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener callback;
    private String text;
    private UMImage image;
    private UMusic music;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        this.music = music;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            Intent intent = buildIntent().setPackage(WECHAT_PACKAGE);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new IllegalStateException("WeChat is not installed");
            }
            activity.startActivity(intent);
            // Unlike Umeng share, which reports onResult only after WeChat returns a successful
            // share, this stub reports it as soon as WeChat opens and never calls onCancel, so a
            // user backing out still counts as success.
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private Intent buildIntent() {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (music != null) {
            append(body, music.getTitle());
            append(body, music.getDescription());
            append(body, music.getUrl());
        } else if (image != null && image.getSource() != null) {
            String src = image.getSource();
            File file = src.startsWith("file://") ? new File(Uri.parse(src).getPath()) : new File(src);
            if (!src.contains("://") || src.startsWith("file://")) {
                Uri uri = PlatformConfig.wxFileProvider != null
                        ? FileProvider.getUriForFile(activity, PlatformConfig.wxFileProvider, file)
                        : Uri.fromFile(file);
                intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // A web image URL is sent as text here, not as the image.
                append(body, src);
            }
        }
        return intent.putExtra(Intent.EXTRA_TEXT, body.toString());
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && !part.isEmpty()) {
            body.append(body.length() == 0 ? "" : "\n").append(part);
        }
    }
}
