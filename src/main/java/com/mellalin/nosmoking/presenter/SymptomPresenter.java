/*
 * Loads the full body-part list for a DetailView. loadSymptoms takes no arguments and sends
 * HttpParams from the no-argument HttpParamsUtils overload to ServerApi.getBodyParts, requesting
 * on the io scheduler and delivering on the main thread. The reply is parsed as SymptomListBean
 * and shown with showDetail; a null body calls showEmpty, a failure showError, and a normal finish
 * hideLoading.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.SymptomListBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.DetailView;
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

public class SymptomPresenter extends BasePresenter<DetailView> {
    /**
     * Despite its name, this calls getBodyParts, while the body-part-to-symptom lookup is in
     * BodyPartsPresenter.loadBodyParts.
     */
    public void loadSymptoms() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Unlike the other presenters, no parameter map is encoded here.
        Observable<Response<String>> observable = ServerApi.getBodyParts(HttpParamsUtils.httpParamsUtils());
        // doOnSubscribe follows subscribeOn, so showLoading runs a second time on the subscribing
        // thread.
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

                               // Gson parses only while a view is attached; a body that maps to
                               // null triggers neither showDetail nor showEmpty.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                       if (isViewAttached()) {
                                           SymptomListBean data = GsonUtils.fromJson(body, SymptomListBean.class);
                                           if (data != null) {
                                               getView().showDetail(data);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               // ErrorsUtils converts the message, which may be null, before
                               // showError.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // hideLoading is called only here.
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
