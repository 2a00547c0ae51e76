/*
 * Loads the knowledge-base categories and hands them to the attached view. loadKnowledge shows
 * loading, then requests the category data on an IO thread and observes it on the main thread.
 * Every view call is guarded by isViewAttached, because the view can detach while the request is
 * in flight. A non-null body is parsed into a KonwledgeBean and shown, a null body triggers
 * showEmpty, and errors are translated by ErrorsUtils before display.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.KonwledgeBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.KnowledgeView;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 知识库的
 */

public class KnowledgePresenter extends BasePresenter<KnowledgeView> {

         /**
          * Takes no arguments: the request carries only what HttpParamsUtils builds with no JSON
          * payload.
          */
         public void loadKnowledge(){
             if (isViewAttached()){
                 getView().showLoading();
             }

             ServerApi.getKnowledgeBaseType(HttpParamsUtils.httpParamsUtils())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Runs when the chain is subscribed. Together with the call above, the
                            // view may receive showLoading twice for one load.
                            if (isViewAttached()){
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
                        public void onNext(Response<String> stringResponse) {
                            // Every emitted response goes through handleResponse; onComplete
                            // follows after the last one.
                            handleResponse(stringResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception message, possibly null, is passed to
                            // ErrorsUtils.errors, which supplies the string shown to the user.
                            String errors = e.getMessage();
                            if (isViewAttached()){
                                String err = ErrorsUtils.errors(errors);
                                getView().showError(err);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Loading is cleared in this callback, once the stream has completed.
                            if (isViewAttached()){
                                getView().hideLoading();
                            }
                        }

                        private void handleResponse(Response<String> response){
                            String body = response.body();
                            if (body != null){
                                // Parsing sits inside the attach check, so a detached view skips
                                // the Gson work entirely.
                                if (isViewAttached()){
                                    KonwledgeBean konwledgeBean = GsonUtils.fromJson(body, KonwledgeBean.class);
                                    // A body that Gson parses to null is silently ignored; only a
                                    // null body leads to showEmpty.
                                    if (konwledgeBean != null){
                                        getView().showKnowledge(konwledgeBean);
                                    }
                                }
                            }else {
                                if (isViewAttached()){
                                    getView().showEmpty();
                                }
                            }
                        }
                    });

         }

}
