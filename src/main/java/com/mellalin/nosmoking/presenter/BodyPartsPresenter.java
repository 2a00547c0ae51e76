/*
 * Presenter for a ResultView that runs two server lookups: symptoms for a body part and crowd
 * code, and departments for a symptom. Each method shows loading, serializes a small map to JSON,
 * turns it into HttpParams, and subscribes to the ServerApi Observable with the request on the io
 * scheduler and results delivered on the Android main thread. A parsed bean goes to showResult,
 * while the department answer goes to showResultText as the raw string. Every view call is guarded
 * by isViewAttached, so results arriving after detachView are dropped.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.BodyPartsListBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.ResultView;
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

public class BodyPartsPresenter extends BasePresenter<ResultView> {

    /**
     * Despite the name, this calls getSymptomsByBodyParts and reports the parsed BodyPartsListBean
     * through showResult.
     */
    public void loadBodyParts(int crowdCode, int bodyPartsFlow) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Integer values make the JSON carry numbers: bodyPartsFlow 3 and crowdCode 1 give
        // {"bodyPartsFlow":3,"crowdCode":1}, with key order left to HashMap iteration.
        Map<String, Integer> params = new HashMap<>();
        params.put("bodyPartsFlow", bodyPartsFlow);
        params.put("crowdCode", crowdCode);

        Observable<Response<String>> observable = ServerApi.getSymptomsByBodyParts(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)));
        // subscribeOn moves the request onto an io thread; doOnSubscribe sits below it, so its
        // showLoading runs on the thread that calls subscribe, and the view gets showLoading twice
        // per call.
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

                               // A null body leads to showEmpty; a body that Gson turns into null
                               // leads to no view call at all.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                       // Parsing happens before the attachment check, unlike the
                                       // other presenters, so the JSON is decoded even when no
                                       // view is left to show it.
                                       BodyPartsListBean bodyPartsListBean = GsonUtils.fromJson(body, BodyPartsListBean.class);
                                       if (bodyPartsListBean != null) {
                                           if (isViewAttached()) {
                                               getView().showResult(bodyPartsListBean);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               // ErrorsUtils turns the exception message into display text; a
                               // failure with no message passes null to it.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // Only path that calls hideLoading; it follows onNext when the
                               // request finishes normally.
                               @Override
                               public void onComplete() {
                                   if (isViewAttached()) {
                                       getView().hideLoading();
                                   }
                               }
                           }
                );
    }



    /**
     * symptomName is taken but not sent; only symptomFlow goes in the request.
     */
    public void loadDepartmentsBySymptom(String symptomFlow, String symptomName) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The value stays a JSON string, so symptomFlow "12" gives {"symptomFlow":"12"}.
        Map<String, String> params = new HashMap<>();
        params.put("symptomFlow", symptomFlow);

        // The department lookup goes through getDepartmentsBySymptom with the same io-to-main
        // threading and double showLoading as loadBodyParts.
        Observable<Response<String>> observable = ServerApi.getDepartmentsBySymptom(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)));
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

                               // No bean here: any non-null body goes unparsed to showResultText,
                               // and the view must decode it.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                           if (isViewAttached()) {
                                               getView().showResultText(body);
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
}
