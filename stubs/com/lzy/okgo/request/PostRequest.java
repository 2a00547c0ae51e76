// Stand-in for OkGo 3's PostRequest (com.lzy.okgo.request.PostRequest): a POST of form-encoded
// HttpParams through the OkHttpClient given to OkGo.init, with its converter and cache mode.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private CacheMode cacheMode = OkGo.getInstance().getCacheMode();
    private Converter<?> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(HttpParams httpParams) {
        if (httpParams != null) params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return this;
    }

    public PostRequest<T> cacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** Takes any Converter (the app's is a raw one); its result is this request's T. */
    public PostRequest<T> converter(Converter<?> converter) {
        this.converter = converter;
        return this;
    }

    public <R> R adapt(CallAdapter<T, R> adapter) {
        return adapter.adapt(this);
    }

    @SuppressWarnings("unchecked")
    public Converter<T> getConverter() {
        return (Converter<T>) converter;
    }

    /** A new, not yet executed, okhttp call for this request. */
    public Call newCall() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }
}
