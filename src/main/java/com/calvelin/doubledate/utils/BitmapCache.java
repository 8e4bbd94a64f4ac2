/*
 * A process-wide memory cache of decoded pictures keyed by file path, made lazily.
 */
package com.calvelin.doubledate.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded local pictures by path, kept within an eighth of the memory the app may use; the least
 * recently used go first.
 */
public class BitmapCache {
    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // The LRU budget is counted in KB: with 256 MB allowed it is 262144 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts in KB to match the budget, with at least 1 so small bitmaps still count
                // against it.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /**
     * Synchronized, so only one cache is ever built.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap get(String path) {
        // A null path misses instead of reaching LruCache, which rejects null keys.
        return path == null ? null : cache.get(path);
    }

    public void put(String path, Bitmap bitmap) {
        // Null paths or bitmaps are ignored, since LruCache rejects null keys and values.
        if (path != null && bitmap != null) {
            cache.put(path, bitmap);
        }
    }
}
