// Stand-in for okrx2's ObservableResponse (com.lzy.okrx2.adapter.ObservableResponse): adapts an
// OkGo request into a cold Observable that, on subscribe, executes the HTTP call (retrying I/O
// failures up to OkGo's retry count), runs the converter, emits one Response and completes;
// an I/O failure or the converter's exception goes to onError. Disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final PostRequest<T> request) {
        return Observable.create(emitter -> {
            final Call[] call = {request.newCall()};
            emitter.setCancellable(() -> call[0].cancel());
            try {
                okhttp3.Response raw;
                for (int attempt = 0; ; attempt++) {
                    try {
                        raw = call[0].execute();
                        break;
                    } catch (IOException e) {
                        if (attempt >= OkGo.getInstance().getRetryCount() || emitter.isDisposed()) throw e;
                        call[0] = call[0].clone();
                    }
                }
                T body = request.getConverter().convertResponse(raw);
                emitter.onNext(new Response<>(body, false));
                emitter.onComplete();
            } catch (Throwable e) {
                // after a dispose nobody listens any more, so the error is dropped
                emitter.tryOnError(e);
            }
        });
    }
}
