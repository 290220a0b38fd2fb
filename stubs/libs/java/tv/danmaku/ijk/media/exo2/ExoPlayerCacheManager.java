// Stand-in for GSYVideoPlayer's exo2 cache (tv.danmaku.ijk.media.exo2), which no registry serves: caches
// what is played over http(s) in the app's cache through the videocache stand-in.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;

public class ExoPlayerCacheManager implements ICacheManager {

    private static HttpProxyCacheServer server;

    private static File dir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    @Override
    public String cachedUrl(Context context, File cacheDir, String url) {
        synchronized (ExoPlayerCacheManager.class) {
            if (server == null) {
                server = new HttpProxyCacheServer.Builder(context.getApplicationContext()).build();
            }
            return server.getProxyUrl(url);
        }
    }

    @Override
    public void clearCache(Context context, File cacheDir, String url) {
        File[] files = dir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
