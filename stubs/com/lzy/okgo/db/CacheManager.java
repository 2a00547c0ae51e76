// Stand-in for OkGo 3's CacheManager (com.lzy.okgo.db.CacheManager): the response cache looked up
// by key. The only cache mode the app uses (NO_CACHE) stores nothing, so entries are absent.
package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The entry stored under key, or null when there is none. */
    public CacheEntity<?> get(String key) {
        return entries.get(key);
    }
}
