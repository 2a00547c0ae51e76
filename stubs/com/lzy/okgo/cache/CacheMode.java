// Stand-in for OkGo 3's CacheMode (com.lzy.okgo.cache.CacheMode): the cache policy of a request;
// the app only uses NO_CACHE, which always goes to the network and stores nothing.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
