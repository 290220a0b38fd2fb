package cn.drarivo.qianhui.utils;

import com.danikula.videocache.file.FileNameGenerator;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MyFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        // The cache file is named after a digest of the whole URL, so each URL has its own file.
        return UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".mp4";
    }
}
