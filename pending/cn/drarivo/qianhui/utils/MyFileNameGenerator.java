package cn.drarivo.qianhui.utils;

import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        // The cache file is named after the videoId query parameter, so URLs sharing one videoId
        // share one file.
        return Uri.parse(url).getQueryParameter("videoId") + ".mp4";
    }
}
