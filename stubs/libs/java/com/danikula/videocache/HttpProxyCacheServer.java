// Stand-in for danikula videocache (com.danikula.videocache), which no registry serves. Instead of a local
// proxy it hands back the cached file once a URL has been fetched whole, and otherwise the original URL
// (which plays) while it fetches that URL into the cache in the background, keeping the cache under its size.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final long maxCacheSize;
    private final FileNameGenerator names;
    private final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "videocache");
        t.setDaemon(true);
        return t;
    });
    private final Set<String> loading = new HashSet<>();

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize, FileNameGenerator names) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        this.names = names;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(cacheDir, names.generate(url));
        if (file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        synchronized (loading) {
            if (!loader.isShutdown() && loading.add(file.getName())) {
                loader.execute(() -> fetch(url, file));
            }
        }
        return url;
    }

    public void shutdown() {
        loader.shutdownNow();
    }

    private void fetch(String url, File file) {
        File part = new File(cacheDir, file.getName() + ".download");
        try {
            cacheDir.mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buf, 0, n);
                }
            } finally {
                c.disconnect();
            }
            if (part.renameTo(file)) {
                trim();
            }
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (loading) {
                loading.remove(file.getName());
            }
        }
    }

    /** Drops the least recently used files until the cache fits its size. */
    private void trim() {
        File[] files = cacheDir.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length - 1 && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;
        /**
         * Names each file by the hex of the URL's hashCode, unlike the library's default MD5-based
         * names.
         */
        private FileNameGenerator names = url -> Integer.toHexString(url.hashCode());

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            names = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize, names);
        }
    }
}
