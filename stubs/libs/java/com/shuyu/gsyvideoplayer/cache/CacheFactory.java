// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: which cache playback uses.
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {

    private static Class<? extends ICacheManager> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }

    /** A new cache manager, or null when none was set. */
    public static ICacheManager getCacheManager() {
        if (cacheManager == null) {
            return null;
        }
        try {
            return cacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
