// Stand-in for OkGo 3's CallAdapter (com.lzy.okgo.adapter.CallAdapter): turns a request into the
// form the caller wants (e.g. an Rx Observable).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.PostRequest;

public interface CallAdapter<T, R> {
    R adapt(PostRequest<T> request);
}
