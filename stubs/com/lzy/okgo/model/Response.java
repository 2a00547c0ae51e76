// Stand-in for OkGo 3's Response (com.lzy.okgo.model.Response): a request's converted body and
// whether it came from the cache.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final boolean fromCache;

    public Response(T body, boolean fromCache) {
        this.body = body;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
