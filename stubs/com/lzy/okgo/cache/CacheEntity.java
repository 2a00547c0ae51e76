// Stand-in for OkGo 3's CacheEntity (com.lzy.okgo.cache.CacheEntity): one cached response's data.
package com.lzy.okgo.cache;

public class CacheEntity<T> {
    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
