// Stand-in for OkGo 3's Converter (com.lzy.okgo.convert.Converter): turns the raw okhttp3 response
// into the request's result; an exception it throws becomes the request's error.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Exception;
}
