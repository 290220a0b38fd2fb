// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: caching while playing.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {

    /** The address to play: a cached copy when there is one, else url (which it then caches). */
    String cachedUrl(Context context, File cacheDir, String url);

    /** Deletes what is cached. */
    void clearCache(Context context, File cacheDir, String url);
}
