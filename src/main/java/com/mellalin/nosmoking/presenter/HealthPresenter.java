/*
 * Presenter for a PairView with two independent loads feeding its two slots. loadHealthList asks
 * getHealthList for the child categories under parentFlow and hands a HealthBean to showFirst;
 * loadKnowledge asks getKnowledgeList for articles of one type and hands a NewsBean to showSecond.
 * Both follow the same pattern: show loading, JSON-encode a string map into HttpParams, request on
 * the io scheduler, deliver on the main thread, and touch the view only while isViewAttached
 * holds. The knowledge load also accepts responses that OkGo marks as served from cache, reading
 * the cached JSON through CacheManager.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.HealthBean;
import com.mellalin.nosmoking.bean.NewsBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.PairView;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HealthPresenter extends BasePresenter<PairView> {

    /**
     * Reports through showFirst only, so it can run alongside loadKnowledge without overwriting
     * the second slot.
     */
    public void loadHealthList(String parentFlow) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("parentFlow", parentFlow);
        // getHealthList maps to ApiClient.getKnowledgeBaseTypeByParent; the JSON sent holds only
        // parentFlow.
        Observable<Response<String>> observable = ServerApi.getHealthList(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)));
        // doOnSubscribe below subscribeOn runs on the subscribing thread, giving the view a second
        // showLoading.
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

                               // A null body goes to showEmpty; a body that parses to null, or one
                               // arriving after detach, is dropped without any view call.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                       if (isViewAttached()) {
                                           HealthBean data = GsonUtils.fromJson(body, HealthBean.class);
                                           if (data != null) {
                                               getView().showFirst(data);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               @Override
                               public void onComplete() {
                                   if (isViewAttached()) {
                                       getView().hideLoading();
                                   }
                               }
                           }
                );
    }


    public void loadKnowledge(String kbTypeFlow) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // orderId and length are fixed at "2" and "20" and sent as JSON strings beside kbTypeFlow.
        params.put("kbTypeFlow", kbTypeFlow);
        params.put("orderId", "2");
        params.put("length", "20");

        // The action "GetKnowledge" is passed to ApiClient.searchKnowledgeBaseByArea alongside the
        // params.
        Observable<Response<String>> observable = ServerApi.getKnowledgeList(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)), "GetKnowledge");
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

                               // Two sources of data: a response flagged isFromCache ignores its
                               // own body and re-reads the JSON from the CacheManager entry keyed
                               // "GetNewsGetKnowledge", while a network response parses its own
                               // body. Both paths end in showSecond with a NewsBean.
                               private void handleResponse(Response<String> response) {
                                   if (response.isFromCache()) {
                                       // The key is a constant, so the same cache entry is read
                                       // whatever kbTypeFlow was requested.
                                       CacheEntity<?> cache = CacheManager.getInstance().get("GetNewsGetKnowledge");
                                       // getData() is turned back into text with toString and
                                       // parsed as NewsBean; the cached path has no showEmpty
                                       // branch.
                                       String json = cache.getData().toString();
                                       NewsBean bean = GsonUtils.fromJson(json, NewsBean.class);
                                       // The cached path checks attachment after parsing, the
                                       // network path before it.
                                       if (bean != null && isViewAttached()) {
                                           getView().showSecond(bean);
                                       }
                                   } else {
                                       String body = response.body();
                                       if (body != null) {
                                           if (isViewAttached()) {
                                               NewsBean data = GsonUtils.fromJson(body, NewsBean.class);
                                               if (data != null) {
                                                   getView().showSecond(data);
                                               }
                                           }
                                       } else {
                                           if (isViewAttached()) {
                                               getView().showEmpty();
                                           }
                                       }
                                   }
                               }

                               // Failures from either load go to the same showError, so the view
                               // cannot tell which slot failed.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // hideLoading follows a normal finish; with both loads running, the
                               // first to complete clears it.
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
