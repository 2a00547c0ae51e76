/*
 * Fetches one knowledge-base article for an ObjectView. loadHealthyDetail sends kbFlow as JSON
 * through ServerApi.getHealthyDetail, which forwards to ApiClient.getKnowledgeBase, with the
 * request on the io scheduler and results on the main thread. A parsed HealthyDetailBean goes to
 * showObject, a null body to showEmpty, a failure to showError, and a normal finish to
 * hideLoading.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.HealthyDetailBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.ObjectView;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HealthyDetailPresenter extends BasePresenter<ObjectView> {
    public void loadHealthyDetail(String kbFlow) {
        // The first showLoading runs before the request is built; doOnSubscribe below shows it
        // again on the subscribing thread.
        if (isViewAttached()) {
            getView().showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // The request body is a single string key, so kbFlow "42" is sent as {"kbFlow":"42"}.
        params.put("kbFlow", kbFlow);
        Observable<Response<String>> observable = ServerApi.getHealthyDetail(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)));
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(Response<String> response) {
                                   handleResponse(response);
                               }

                               // Parsing waits for the attachment check; a body Gson maps to null
                               // leaves the view without showObject or showEmpty.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                       if (isViewAttached()) {
                                           HealthyDetailBean data = GsonUtils.fromJson(body, HealthyDetailBean.class);
                                           if (data != null) {
                                               getView().showObject(data);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               // ErrorsUtils receives the raw exception message, which may be null
                               // for exceptions built without one.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // Only place the loading indicator is hidden.
                               @Override
                               public void onComplete() {
                                   if (isViewAttached()) {
                                       getView().hideLoading();
                                   }
                               }
                           }
                );
    }

}
